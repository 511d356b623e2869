/*
 * Shows up to mCount picked images in a RecyclerView, with an add tile after them while there is
 * room. The caller's imgUrl list is changed in place: drags reorder it through onItemMove, and
 * delete buttons remove entries. Taps on any tile go to the callback set by
 * setOnItemClickListener.
 */
package com.android.carcarcar.adapter

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.android.carcarcar.R
import com.android.commonlibs.databinding.MineBindingAdapter
import com.android.commonlibs.widget.rv.helper.OnDragVHListener
import com.android.commonlibs.widget.rv.helper.OnItemMoveListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import java.io.File

class PublishPickerAdapter(private val mContext: Context, private val imgUrl: ArrayList<String>, private var mCount: Int) : RecyclerView.Adapter<BaseViewHolder>(), OnItemMoveListener {

    /**
     * Stays -1 until a tile is tapped, then holds the last tapped position, which can be the add
     * tile's.
     */
    var selectPosition: Int = -1

    /**
     * Position imgUrl.size is the add tile, which is never moved, nor swapped with an image.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        /**
         *  最后的添加图的位置.
         */
        if (fromPosition == imgUrl.size || toPosition == imgUrl.size) {
            return
        }
        //删除指定位置的图片，然后把它插入到目标位置
        var bean: String = imgUrl[fromPosition]
        // Removing and then inserting shifts the images between the two positions by one, so a
        // move from 0 to 2 turns [a, b, c] into [b, c, a], as notifyItemMoved expects.
        imgUrl.removeAt(fromPosition)
        imgUrl.add(toPosition, bean)
        notifyItemMoved(fromPosition, toPosition)
    }

    /**
     * 拖拽时改变背景色的 item
     */
    class DragViewHolder(view: View) : BaseViewHolder(view), OnDragVHListener {
        override fun onItemSelected() {
            // The gray stays until onItemFinish clears it.
            itemView.setBackgroundColor(Color.LTGRAY)
        }

        override fun onItemFinish() {
            // A transparent background clears the drag highlight.
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return DragViewHolder(LayoutInflater.from(mContext).inflate(R.layout.img_picker_adapter, null, false))
    }

    override fun getItemCount(): Int {
        // With mCount 9 and 4 images this gives 5, the images plus the add tile; with 9 images it
        // gives 9, so no add tile is shown.
        return if (imgUrl.size < mCount) imgUrl.size + 1 else mCount
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var img: ImageView = holder.getView(R.id.img)
        var delete: ImageView = holder.getView(R.id.delete)
        if (position == imgUrl.size) {
            delete.visibility = View.GONE
            img.setImageResource(R.mipmap.add_pic)
        } else {
            delete.visibility = View.VISIBLE
            // URLs starting with http go through the shared loader; any other string is read as a
            // local file path.
            if (imgUrl[position].startsWith("http")) {
                MineBindingAdapter.loadImage(img, imgUrl[position])
            } else {
                Glide.with(mContext).load(Uri.fromFile(File(imgUrl[position]))).into(img)
            }
        }
        // The whole list is rebound after removal, as the add tile's index changes.
        delete.setOnClickListener {
            // adapterPosition is read at click time, so it stays correct after earlier moves or
            // removals.
            imgUrl.removeAt(holder.adapterPosition)
            notifyDataSetChanged()
        }
        holder.itemView.setOnClickListener {
            selectPosition = holder.adapterPosition
            callback?.invoke(selectPosition)
        }
    }

    /**
     * Until this is set, taps still update selectPosition but notify nobody.
     */
    private var callback: ((Int) -> Unit)? = null

    fun setOnItemClickListener(callback: (Int) -> Unit) {
        this.callback = callback
    }


}
