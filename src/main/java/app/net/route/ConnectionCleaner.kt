package app.net.route

import app.task.TaskBase

internal class ConnectionCleaner(
  val pool: CurrencySettings,
  name: String
) : TaskBase(name, true) {
  /**
   * Returns the nanoseconds until the next run: 0 to run again at once, -1 when no connections
   * remain.
   */
  override fun runOnce(): Long {
    val now = System.nanoTime()
    var idleConnectionCount = 0
    // MIN_VALUE so the first idle connection always becomes the candidate.
    var longestIdleDurationNs = Long.MIN_VALUE
    var longestIdleConnection: RealConnection? = null
    var inUseConnectionCount = 0

    // Find either a connection to evict, or the time that the next eviction is due.
    for (connection in pool.connections) {
      synchronized(connection) {
        if (pool.pruneAndGetAllocationCount(connection, now) > 0) {
          inUseConnectionCount++
        } else {
          idleConnectionCount++

          // Remember the connection that has been idle the longest.
          val idleDurationNs = now - connection.idleAtNs
          if (idleDurationNs > longestIdleDurationNs) {
            longestIdleConnection = connection
            longestIdleDurationNs = idleDurationNs
          }
        }
      }
    }

    var delayNs = pool.keepAliveDurationNs
    // With keep-alive 300 s and longest idle 120 s, the next check comes in 180 s.
    if (longestIdleDurationNs < delayNs && idleConnectionCount <= pool.maxIdleConnections) {
      if (idleConnectionCount > 0) {
        // Check again once the longest idle connection reaches the keep-alive duration.
        delayNs -= longestIdleDurationNs
      } else if (inUseConnectionCount <= 0) {
        // No connections at all: nothing left to clean up.
        delayNs = -1L
      }
    } else {
      // Evict the connection that has been idle the longest.
      val connection = longestIdleConnection!!
      synchronized(connection) {
        // Leave it if it was taken or used again since it was chosen.
        if (connection.calls.isNotEmpty()) return 0L
        // A changed idleAtNs means it was used and released after the scan.
        if (connection.idleAtNs + longestIdleDurationNs != now) return 0L
        connection.noNewExchanges = true
        pool.connections.remove(connection)
      }

      val socket = connection.socket!!
      // Only checked exceptions from close are ignored.
      try {
        socket.close()
      } catch (e: AssertionError) {
        throw e
      } catch (e: RuntimeException) {
        throw e
      } catch (_: Exception) {
      }

      if (pool.connections.isEmpty()) pool.cleanupQueue.cancelAll()
      delayNs = 0L
    }
    return delayNs
  }
}
