/*
 * Creates one instance per holder lazily with double-checked locking: the volatile field gives a
 * lock-free fast path, and the recheck under the lock runs creator once. Only the first successful
 * call's argument is used; if creator throws, instance stays null and the next call retries.
 */
package com.zaltelin.centralbank.utils

abstract class SingletonHolder<out T : Any, in A>(constructor: (A) -> T) {
    private val creator: (A) -> T = constructor
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val current = instance
        if (current != null) {
            return current
        }

        return synchronized(this) {
            val existing = instance
            if (existing != null) {
                existing
            } else {
                val created = creator(arg)
                instance = created
                created
            }
        }
    }
}
