/*
 * Renders the app's screen layouts and widgets inside a Robolectric activity themed with
 * R.style.AppTheme. It checks that each widget keeps and shows what the test gives it: texts,
 * hints, errors, enabled state, click actions, typed text and a checked row. Every test starts its
 * own ThemedActivity and puts its views in that activity's container frame, either through show,
 * which inflates a whole layout, or by adding a widget built in code. Where a step may post work
 * to the main thread, the main looper is drained before the assertions read the widgets back.
 */
package widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import id.branero.mila.R
import adapter.ImageSelectionAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import module.libraries.common.widget.MilaInputText
import module.libraries.widget.radio.WidgetRadioList
import ui.list.ListCell
import ui.list.SelectionItem2
import module.libraries.widget.button.WidgetButtonSolid
import module.libraries.widget.field.WidgetFieldFreeText
import module.template.collection.state.EmptyStateTemplate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's widgets inflate from the screens' layouts with the app theme and show what they are given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetRenderTest {
    /**
     * The theme is set before super.onCreate so that AppCompat and every widget inflated later
     * take their attributes from AppTheme. The only content is an empty FrameLayout with id
     * R.id.container, which the tests fill.
     */
    class ThemedActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.container })
        }
    }

    /**
     * inflate is called with a parent and attachToRoot set to true, so it returns that parent (the
     * container) rather than the layout's own root. As a result, lookups by id search everything
     * inside the container.
     */
    private fun show(layout: Int): View {
        // setup() takes the activity through create, start and resume, so onCreate has already set
        // the theme and the container before anything is inflated.
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val root = LayoutInflater.from(activity).inflate(layout, activity.findViewById(R.id.container), true)
        // Runs whatever the inflated widgets posted to the main thread before the caller looks at
        // them.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return root
    }

    @Test fun loginWidgetsShowTheirTexts() {
        val root = show(R.layout.fragment_login)
        val button = root.findViewById<WidgetButtonSolid>(R.id.button_login)!!
        button.text = "Masuk"
        button.isEnabled = false
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Masuk", button.text.toString())
        assertFalse(button.isEnabled)

        val username = root.findViewById<MilaInputText>(R.id.edittext_username)!!
        username.label = "Username"
        username.setHint("Masukkan username")
        username.text = "tokomelati"
        assertEquals("tokomelati", username.text)
        assertEquals("Masukkan username", username.getHint().toString())
        username.error = "Wajib diisi"
        assertEquals("Wajib diisi", username.error)
    }

    @Test fun splashEmptyStateShowsDescriptionAndAction() {
        val root = show(R.layout.fragment_splash)
        val state = root.findViewById<EmptyStateTemplate>(R.id.content_state)!!
        var clicked = false
        state.setDescription("Tidak ada koneksi")
        state.setActionButton("Coba lagi") { clicked = true }
        // The click goes to the view with id action_primary_state, looked up from the whole
        // screen. The test therefore passes only if setActionButton attaches its handler to that
        // view.
        root.findViewById<View>(R.id.action_primary_state)!!.performClick()
        assertTrue(clicked)
    }

    @Test fun freeTextFieldValidatesWhatIsTyped() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val field = WidgetFieldFreeText(activity)
        activity.findViewById<FrameLayout>(R.id.container)!!.addView(field)
        var changed = ""
        // The listener's receiver, this, is the text it reports, so changed ends up holding what
        // was typed.
        field.setChangeListener { changed = this }
        field.editText.requestFocus()
        field.editText.setText("Toko Melati")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("Toko Melati", field.text)
        assertEquals("Toko Melati", changed)
        assertTrue(field.isValid())
    }

    /** The register/expense selection sheet's rows: the chosen item shows checked, a tap reports its row. */
    @Test fun selectionRowsShowTheChosenItemAndReportATap() {
        val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // -1 is MATCH_PARENT in both directions, so the list fills the container.
        activity.findViewById<FrameLayout>(R.id.container)!!.addView(list, FrameLayout.LayoutParams(-1, -1))
        val adapter = ImageSelectionAdapter(activity).also { list.adapter = it }
        var picked = ""
        adapter.setItemListener { picked = it.cell.title }
        // The second item is built with true, and it is the one the assertion below expects to be
        // checked.
        adapter.setSelectionItems(listOf(SelectionItem2(ListCell.DefaultCell("Jawa Barat")), SelectionItem2(ListCell.DefaultCell("Bali"), true)))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without this explicit measure and layout, the RecyclerView creates no rows, childCount
        // stays 0 and the list of radios below would be empty. A size of 1080 by 1920 pixels
        // leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val checks = (0 until list.childCount).map { list.getChildAt(it).findViewById<WidgetRadioList>(R.id.check_item)!! }
        assertEquals(listOf(false, true), checks.map { it.isChecked })
        // Tapping the first row's radio should report that row, whose cell title is Jawa Barat.
        checks[0].performClick()
        assertEquals("Jawa Barat", picked)
    }
}
