// Stand-in for the synchronous result of androidx.activity's result contracts: a contract's
// output known without launching anything. kind is the class's kind (the contracts pass 1).
package results

class SynchronousResult(val value: Any?, kind: Int)
