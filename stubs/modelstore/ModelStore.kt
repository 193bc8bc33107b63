// Stand-in for the Facebook SDK's model store: a task's downloaded rule file, from the served
// ModelManager (null until one is downloaded).
package modelstore

import com.facebook.appevents.ml.ModelManager
import java.io.File

object ModelStore {
    fun getModelFile(task: ModelManager.Task): File? = ModelManager.getRuleFile(task)
}
