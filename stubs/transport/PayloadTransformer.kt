// Stand-in for the data transport's payload transformer: turns an event into its payload.
package transport

interface PayloadTransformer<T, U> {
    fun apply(input: T): U
}
