package app.hotel.mapper

import kotlin.Any as c0

// Both kinds store the value the same way.
class ResultHolder(val listener: c0, kind: Int)
