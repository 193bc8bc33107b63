// Stand-in for an HTTP client's connection pool: its task scheduler and keep-alive time unit;
// a type only (nothing is pooled here).
package pooling

import java.util.concurrent.TimeUnit
import scheduling.TaskScheduler

class ResourcePool(val scheduler: TaskScheduler, val unit: TimeUnit)
