// Stand-in for an HTTP client's task runner: the shared one; a type only.
package scheduling

class TaskScheduler private constructor() {
    companion object {
        val shared = TaskScheduler()
    }
}
