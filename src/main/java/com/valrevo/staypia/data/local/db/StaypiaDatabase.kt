/*
 * Abstract Room database whose generated subclass supplies the two data-access objects declared
 * below.
 */
package com.valrevo.staypia.data.local.db

import androidx.room.RoomDatabase
import app.db.search.BookingRepository
import app.db.search.SignUpRepository

abstract class StaypiaDatabase : RoomDatabase() {
    abstract fun nationDao() : BookingRepository
    abstract fun cityDao() : SignUpRepository
}
