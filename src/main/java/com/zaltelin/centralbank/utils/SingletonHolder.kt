package com.zaltelin.centralbank.utils

abstract class SingletonHolder<out T : Any, in A>(constructor: (A) -> T) {
    private val creator: (A) -> T = constructor
    @Volatile private var instance: T? = null

    /**
     * Double-checked locking: the volatile read skips the lock once set, and the second check
     * inside it keeps creator from running twice. arg matters only on the creating call; later
     * args are ignored.
     */
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
