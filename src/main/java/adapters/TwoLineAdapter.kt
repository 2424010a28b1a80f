/*
 * Turns a list of any element type into rows of the framework's two-line list item. The lines
 * function maps an element to its upper and lower text. When a click handler exists, a tap on a
 * bound row passes that row's element to it.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows each element as a framework two-line row; onClick, when given, is called with the tapped element. */
open class TwoLineAdapter<T>(
    private val elements: List<T>,
    private val lines: (T) -> Pair<String?, String?>,
    private val onClick: ((T) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = elements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val element = elements[position]
        val (first, second) = lines(element)
        // A null line shows as empty text, so a recycled row keeps none of its earlier text.
        holder.itemView.findViewById<TextView>(android.R.id.text1)!!.text = first
        holder.itemView.findViewById<TextView>(android.R.id.text2)!!.text = second
        // Without a handler no listener is set; with one, rebinding a recycled row replaces its
        // listener with one for the new element.
        onClick?.let { click -> holder.itemView.setOnClickListener { click(element) } }
    }
}
