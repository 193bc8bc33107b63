// Stand-in for the Facebook SDK's settings accessor: its executor and application id, from the
// served FacebookSdk.
package com.facebook

import java.util.concurrent.Executor

object l_2 {
    fun b(): String = FacebookSdk.getApplicationId()

    fun c(): Executor = FacebookSdk.getExecutor()
}
