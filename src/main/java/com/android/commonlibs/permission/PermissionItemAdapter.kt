/*
 * Shows the permissions that are still missing as a grid of cells, each with an icon and a label.
 * The constructor cuts the caller's list down to one entry per display name from permissionNames
 * and sets the grid's column count. getView then renders each entry by looking up its label and
 * icon in the shared maps and tinting the icon with the green theme color.
 */
package com.android.commonlibs.permission

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.android.commonlibs.R
import com.android.commonlibs.widget.NoScrollerGridView

class PermissionItemAdapter(data: List<String>, gvPermission: NoScrollerGridView) : BaseAdapter() {
    private val maps = HashMap<String, String>()//用于去重
    private val mData = ArrayList<String>()
    init
    {
        // The key is the display name, so permissions that share a name collapse into one cell,
        // and the last one listed wins. Permissions missing from permissionNames are dropped. The
        // caller's list is left whole, so every permission in it can still be requested.
        for (name in data)
        {
            val key = permissionNames[name]
            if (key != null)
            {
                maps[key] = name
            }

        }
        mData.addAll(maps.values)
        // The grid never has more than three columns: 2 permissions give 2 columns, and 5 give 3
        // columns that wrap onto a second row.
        gvPermission.numColumns = if(mData.size<3) mData.size else 3
    }
    override fun getCount(): Int {
        return mData.size
    }

    override fun getItem(position: Int): Any {
        return mData[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val data = mData[position]
        val context = parent.context
        // Each call inflates a new view and never reuses convertView, which is why the lint check
        // above is suppressed.
        val view = LayoutInflater.from(context).inflate(R.layout.permission_info_item, null, false)
        var r = Color.red(ContextCompat.getColor(context, R.color.permissionColorGreen))
        var g = Color.green(ContextCompat.getColor(context, R.color.permissionColorGreen))
        var b = Color.blue(ContextCompat.getColor(context, R.color.permissionColorGreen))
        val icon = view.findViewById<ImageView>(R.id.icon)
        // The matrix is the identity with the theme color's channels as offsets, so each channel
        // gains r, g or b and is clamped at 255. A black pixel becomes exactly the theme color,
        // and the alpha row adds 1 to alpha.
        val colorFilter = ColorMatrixColorFilter(floatArrayOf(1f, 0f, 0f, 0f, r.toFloat(), 0f, 1f, 0f, 0f, g.toFloat(), 0f, 0f, 1f, 0f, b.toFloat(), 0f, 0f, 0f, 1f, 1f))
        icon.setColorFilter(colorFilter)
        val name = view.findViewById<TextView>(R.id.name)
        name.text = permissionNames[data]
        // A permission with no entry in permissionIcons falls back to resource id 0.
        icon.setImageResource(permissionIcons[data] ?: 0)
        return view
    }
}
