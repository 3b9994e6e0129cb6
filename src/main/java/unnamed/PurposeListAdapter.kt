/*
 * Feeds a RecyclerView with section titles, cards, controller-ID rows and exempt-action rows taken
 * from items. getItemViewType maps each item class to a code from 841 to 844, and
 * onCreateViewHolder builds the matching view and holder for that code. onBindViewHolder
 * dispatches on the holder type and casts the item at the same position, so items and view types
 * must stay in step. Expanded cards are tracked by position in expandedPositions, which binding
 * reads.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.PurposeListStyle
import kotlin.NoWhenBranchMatchedException

public class PurposeListAdapter(
    public val theme: Theme,
    public val listener: CallbackDispatcher2?,
    public val expandToggle: ExpandToggle?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    public companion object

    /**
     * Holds adapter positions, not item identities, so replacing items without clearing this set
     * keeps the same positions expanded.
     */
    public val expandedPositions: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * Plain property with no custom setter; the RecyclerView only redraws after the adapter is
     * notified separately.
     */
    public var items: List<ListItem> = emptyList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val listItem = items[position]
        return if (listItem is SectionTitleItem) {
            842
        } else if (listItem is CardItem) {
            843
        } else if (listItem is ControllerIdItem) {
            841
        } else if (listItem is ExemptActionItem) {
            844
        } else {
            // Covers the four known item types; any other ListItem subtype throws.
            throw NoWhenBranchMatchedException()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val itemAnimator = recyclerView.itemAnimator
        // Only an ItemAnimatorHost animator has its change animations turned off; any other
        // animator, or none, is left as is.
        val animatorHost = if (itemAnimator is ItemAnimatorHost) itemAnimator else null
        if (animatorHost == null) {
            return
        }
        animatorHost.changeAnimationsEnabled = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = items[position]
        if (holder is ThemedAdapter) {
            val titleView: TextView = holder.adapterDelegate
            titleView.text = (listItem as SectionTitleItem).title
        } else if (holder is ViewModelDecoration) {
            val cardItem = listItem as CardItem
            // Expansion is keyed on position: the card at position 3 is drawn expanded only if 3
            // is in expandedPositions.
            val contains = expandedPositions.contains(position)
            // With 5 items, only position 4 counts as last, which is passed on to applyMargins.
            val isLast = position == items.size - 1
            val toggle = ExpandToggle(this, position, holder, 1)
            holder.adapter.bind(holder.viewModel, cardItem, contains, toggle, listener)
            ViewUtils.applyMargins(holder.adapter, holder.itemView.resources.getDimension(R.dimen.marginEnd).toInt(), holder.itemView.resources.getDimension(R.dimen.marginStart).toInt(), isLast)
        } else if (holder is ControllerIdViewHolder) {
            val controllerIdView = holder.view
            controllerIdView.bind(listItem as ControllerIdItem)
            // Controller-ID rows always pass true for the last-item flag, unlike cards.
            ViewUtils.applyMargins(controllerIdView, holder.itemView.resources.getDimension(R.dimen.marginEnd).toInt(), holder.itemView.resources.getDimension(R.dimen.marginStart).toInt(), true)
        } else if (holder is ExemptActionViewHolder) {
            holder.view.bind(listItem as ExemptActionItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 841) {
            val controllerIdView = ControllerIdView(parent.context)
            ViewUtils.setup(controllerIdView)
            viewHolder = ControllerIdViewHolder(theme, controllerIdView)
        } else if (viewType == 842) {
            val titleView = SectionTitleView(parent.context)
            ViewUtils.setup(titleView)
            viewHolder = ThemedAdapter(theme, titleView)
        } else if (viewType != 843) {
            if (viewType == 844) {
                val exemptServicesView = ExemptServicesView(parent.context)
                ViewUtils.setup(exemptServicesView)
                viewHolder = ExemptActionViewHolder(theme, exemptServicesView)
            } else {
                throw RuntimeException("not implemented")
            }
        } else {
            // Cards are always drawn in the boxed purpose list style
            val boxedTheme = theme.copy(purposeListStyle = PurposeListStyle.BOXED)
            val cardView = CardView(parent.context)
            ViewUtils.setup(cardView)
            viewHolder = ViewModelDecoration(boxedTheme, cardView)
        }
        return viewHolder
    }
}
