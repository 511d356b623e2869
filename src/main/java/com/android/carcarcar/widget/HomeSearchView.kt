/*
 * Inflates a search bar tinted with the theme's primary color and shows the clear button only
 * while there is text. On the keyboard's search action it hides the keyboard and hands the query
 * to a single listener, or the hint when the box is empty. setBackgroundAlpha fades the tint that
 * the constructor sets.
 */
package com.android.carcarcar.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import com.android.carcarcar.R
import com.qmuiteam.qmui.util.QMUIResHelper

import me.yokeyword.fragmentation.SupportHelper

class HomeSearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val leftTitle: TextView
    val addressText: TextView
    val searchText: EditText
    val clearBtn: ImageButton
    /**
     * Only one listener is kept; setSearchListener replaces it, and while it is null, searches go
     * nowhere.
     */
    private var listener: ((String) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.home_search_header, this)
        leftTitle = findViewById(R.id.left_title)
        addressText = findViewById(R.id.address_text)
        searchText = findViewById(R.id.search_src_text)
        clearBtn = findViewById(R.id.search_clear)
        val primaryColor = QMUIResHelper.getAttrColor(context, R.attr.app_primary_color)
        setBackgroundColor(primaryColor)
        // Runs last because it uses the views found above.
        init()
    }

    private fun init() {
        searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    clearBtn.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the button's space, so the field does not shift.
                    clearBtn.visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        clearBtn.setOnClickListener {
            // Emptying the text fires the watcher, which hides this button.
            searchText.setText("")
        }
        searchText.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    SupportHelper.hideSoftInput(searchText)
                    val text = searchText.text
                    // An empty box with hint "suv" sends "suv", and a null hint sends an empty
                    // string; typed text is sent as it stands.
                    if (text.isEmpty() && listener != null) {
                        listener!!.invoke(searchText.hint?.toString()
                                ?: "")
                    } else {
                        listener?.invoke(searchText.text.toString())
                    }
                    return true
                }
                // Other actions return false, so the editor's default handling still runs.
                return false
            }
        })
    }

    fun setBackgroundAlpha(alpha: Int) {
        val drawable = background
        // Alpha ranges from 0 to 255 on the color drawable created by setBackgroundColor, so 0
        // clears the bar and 255 shows it fully.
        drawable.alpha = alpha
    }

    fun setSearchListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
