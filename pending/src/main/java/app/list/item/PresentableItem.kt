package app.list.item

import androidx.recyclerview.widget.RecyclerView
import model.ItemData
import presenter.Presenter

/**
 * Pairs one item's data with the presenter that binds it.
 */
open class PresentableItem<T : ItemData>(val itemData: T, val presenter: Presenter<out RecyclerView.ViewHolder, out T>)
