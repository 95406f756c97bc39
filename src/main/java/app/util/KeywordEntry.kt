/*
 * Keeps a process-wide set of keyword entries loaded from JSON, one per member object that has a
 * non-empty "k". The registry getter and both accessors return null whenever CrashGuard reports
 * the class or entry as tracked, and they report any throwable they catch.
 */
package app.util

import app.crash.CrashGuard

import org.json.JSONObject

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

class KeywordEntry private constructor(private val entryName: String, val keywordList: List<String>, val value: String)
{
    class Loader
    {
        fun loadFromJson(jsonObject: JSONObject)
        {
            val keys = jsonObject.keys()
            while (keys.hasNext())
            {
                val key = keys.next()
                // Members whose value is not an object are skipped. "k" is split on commas without
                // trimming, and a missing "v" becomes an empty string.
                val entry = jsonObject.optJSONObject(key) ?: continue
                val keywords = entry.optString("k")
                val value = entry.optString("v")
                if (keywords.isEmpty())
                    continue
                // KeywordEntry does not override equals, so loading the same JSON twice adds a
                // second set of entries.
                KeywordEntry.registry.add(KeywordEntry(key, keywords.split(","), value))
            }
        }
    }
    companion object
    {
        val parser = Loader()
        private val registry = CopyOnWriteArraySet<KeywordEntry>()
        fun getRegistry(): MutableSet<KeywordEntry>?
        {
            return if (CrashGuard.isTracked(KeywordEntry::class.java))
            {
                null
            }
            else try
            {
                registry
            }
            catch (t0: Throwable)
            {
                CrashGuard.report(t0, KeywordEntry::class.java)
                null
            }
        }
    }
    /**
     * Returns a fresh copy, so callers can change it without affecting the entry's own list.
     */
    val keywords: MutableList<String>? get()
    {
        if (CrashGuard.isTracked(this))
        {
            return null
        }
        return try
        {
            ArrayList(keywordList)
        }
        catch (t0: Throwable)
        {
            CrashGuard.report(t0, this)
            null
        }
    }
    val name: String? get()
    {
        if (CrashGuard.isTracked(this))
        {
            return null
        }
        return try
        {
            entryName
        }
        catch (t0: Throwable)
        {
            CrashGuard.report(t0, this)
            null
        }
    }
}
