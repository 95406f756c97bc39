package app.hotel.mapper

import app.coroutines.c0

// Both kinds store the value the same way.
class ResultHolder(val listener: c0, kind: Int)
