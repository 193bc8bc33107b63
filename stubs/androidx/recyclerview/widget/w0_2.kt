// Stand-in for RecyclerView's shrunk names: w0_2 is RecyclerView.Adapter, y1_2 RecyclerView.ViewHolder.
package androidx.recyclerview.widget

typealias w0_2<VH> = RecyclerView.Adapter<VH>

typealias y1_2 = RecyclerView.ViewHolder
