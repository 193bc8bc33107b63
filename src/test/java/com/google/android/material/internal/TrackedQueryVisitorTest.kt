/*
 * Builds a b_2 over an e_2 subclass that records every y call, then visits two tracked queries at
 * the users path.
 */
package com.google.android.material.internal

import app.database.QuerySpec
import app.markers.TrackedQuery
import com.bumptech.glide.e_2
import dbcore.NodePath
import java.security.cert.Certificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TrackedQueryVisitorTest {
    @Test
    fun visitSavesEachIncompleteQueryAsComplete() {
        val saved = mutableListOf<TrackedQuery>()
        val store = object : e_2() {
            override fun clean(chain: List<Certificate>, hostname: String) = chain
            override fun y(trackedQuery: TrackedQuery) { saved += trackedQuery }
        }
        val spec = object : QuerySpec {
            override fun isDefault() = true
            override fun loadsAllData() = false
        }
        val queries = mapOf("a" to TrackedQuery(1, spec, 5, false, true), "b" to TrackedQuery(2, spec, 6, true, false))

        // The test expects visit to return null. Only the query whose fourth argument was false
        // should reach y, arriving with that argument set to true and every other value kept.
        assertNull(b_2(store, 0).visit(NodePath("users"), queries, null))
        assertEquals(listOf(TrackedQuery(1, spec, 5, true, true)), saved)
    }
}
