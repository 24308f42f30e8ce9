/*
 * Extension functions on TabLayout. The first gives tabs that already exist a custom title view
 * from a list of string resources; the second adds a selection listener only when one is given.
 */
package module.libraries.common.widget

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.google.android.material.tabs.TabLayout
import app.resources3.Ids
import app.resources3.Layouts
import app.resources3.Styles

fun TabLayout.setTabTitles(titleList: List<Int>) {
    // titleList is read by tab index, so it needs an entry for every tab index that still lacks a
    // custom view.
    for (i in 0 until tabCount) {
        // The first tab starts with the selected text style
        val tabSelected = if (i == 0) {
            Styles.MilaTabLayoutSelected
        } else {
            Styles.MilaTabLayout
        }
        val tab = getTabAt(i)

        // Tabs that already have a custom view are skipped, so calling this again keeps their view
        // and text style.
        if (tab != null && tab.customView == null) {
            val view = LayoutInflater.from(context).inflate(Layouts.item_tab, null)
            val tabTitle = view.findViewById<TextView>(Ids.tv_tab_title)

            tabTitle.text = tabTitle.context.resources.getString(titleList[i])
            tabTitle.contentDescription = tabTitle.text
            TextViewCompat.setTextAppearance(tabTitle, tabSelected)

            tab.setCustomView(view)
        }
    }
}

fun TabLayout.addTabSelectedListener(callback: TabLayout.OnTabSelectedListener?) {
    callback?.let { listener ->
        addOnTabSelectedListener(listener)
    }
}
