/*
 * Turns a list of FormField values into collection items, pairing each field subtype with a
 * delegate that renders it. It also registers a fixed set of delegates, keyed by component name,
 * with the underlying ItemCollectionAdapter. setItems3 converts the fields and hands the result to
 * setItems, while createFactories fills componentMap and returns its values. Several delegates
 * receive the context and buildId passed to the constructor.
 */
package dynamicform

import android.content.Context
import app.collection.ComponentCollectionItem
import app.forms2.FormField
import app.forms2.FormField.ButtonField
import app.forms2.FormField.ChoiceField
import app.forms2.FormField.ComputedActionField
import app.forms2.FormField.ComputedField
import app.forms2.FormField.ConfirmField
import app.forms2.FormField.FieldState
import app.forms2.FormField.HiddenField
import app.forms2.FormField.LabelField
import app.forms2.FormField.LinkField
import app.forms2.FormField.MaskedField
import app.forms2.FormField.NumericField
import app.forms2.FormField.RangeField
import app.forms2.FormField.SelectField
import app.forms2.FormField.SimpleField
import app.forms2.FormField.TextField
import app.ids.IdGenerator
import app.upload.AmountFieldBinder
import app.upload.DateFieldBinder
import app.upload.DividerBinder
import app.upload.FieldIdRenderer
import app.upload.FreeTextRenderer
import app.upload.InfoBoxRenderer
import app.upload.InfoBoxWithActionRenderer
import app.upload.MultiLineRenderer
import app.upload.PhoneNumberFieldBinder
import app.upload.RadioButtonFieldBinder
import app.upload.RegionalFieldBinder
import app.upload.SelectionFieldBinder
import app.upload.SelectionRenderer
import app.upload.SubTitleDelegate
import app.upload.UploadImageField
import collection.ItemCollectionAdapter
import ui.adapter.ItemDelegate

class ComponentListBuilder(
    context: Context, private val counter: IdGenerator, private val buildId: String
) : ItemCollectionAdapter(context) {

    /**
     * Keyed by component type name. Because createFactories writes into this map on each call, a
     * repeated call replaces the delegates under the same keys rather than adding more.
     */
    private val componentMap: HashMap<String, ItemDelegate> = HashMap()

    /**
     * The output keeps the input order, with exactly one item per field. Each item carries the
     * field's kind as its type key, except FieldState.
     */
    fun setItems3(items: List<FormField>) {
        val list = items.map { c ->
            counter.nextId()
            // This when is the lambda's value and has no else branch, so it compiles only while it
            // covers every FormField subtype. A new subtype therefore needs its own branch here.
            // The first matching branch wins, so a type listed after one of its supertypes would
            // never be reached.
            when (c) {
                is ConfirmField -> {
                    ComponentCollectionItem(
                        c.kind, DateFieldBinder(context), c
                    )
                }
                is MaskedField -> {
                    ComponentCollectionItem(
                        c.kind, PhoneNumberFieldBinder(context, buildId), c
                    )
                }
                is LabelField -> {
                    ComponentCollectionItem(
                        c.kind, AmountFieldBinder(
                        ), c
                    )
                }
                is HiddenField -> {
                    ComponentCollectionItem(
                        c.kind, FieldIdRenderer(context, buildId), c
                    )
                }
                is NumericField -> {
                    ComponentCollectionItem(
                        c.kind, MultiLineRenderer(
                        ), c
                    )
                }
                is SimpleField -> {
                    ComponentCollectionItem(
                        c.kind, SelectionFieldBinder(context), c
                    )
                }
                is TextField -> {
                    ComponentCollectionItem(
                        c.kind, SelectionRenderer(
                            context
                        ), c
                    )
                }
                is ChoiceField -> {
                    ComponentCollectionItem(
                        c.kind, UploadImageField(
                            context,
                            buildId
                        ), c
                    )
                }
                is RangeField -> {
                    ComponentCollectionItem(
                        c.kind, RadioButtonFieldBinder(
                        ), c
                    )
                }
                is SelectField -> {
                    // SelectField and FieldState both render through FreeTextRenderer, each with a
                    // fresh instance per item.
                    ComponentCollectionItem(
                        c.kind, FreeTextRenderer(
                        ), c
                    )
                }
                is ComputedActionField -> {
                    ComponentCollectionItem(
                        c.kind, SubTitleDelegate(
                        ), c
                    )
                }
                is ComputedField -> {
                    ComponentCollectionItem(
                        c.kind, InfoBoxWithActionRenderer(
                        ), c
                    )
                }
                is ButtonField -> {
                    ComponentCollectionItem(
                        c.kind, InfoBoxRenderer(
                        ), c
                    )
                }
                is FieldState -> {
                    // This is the only branch that keys its item by the field's key instead of its
                    // kind.
                    ComponentCollectionItem(
                        c.key, FreeTextRenderer(
                        ), c
                    )

                }
                is LinkField -> {
                    ComponentCollectionItem(
                        c.kind, RegionalFieldBinder(context), c
                    )
                }
            }
        }
        setItems(list)
    }

    /**
     * Registers fifteen delegates, one per component name. DividerBinder appears only here, so no
     * FormField subtype in setItems3 produces a divider item. These instances are separate from
     * the ones setItems3 creates for each item.
     */
    override fun createFactories(): List<ItemDelegate> {
        componentMap["free_input_component"] = FreeTextRenderer()
        componentMap["single_selection_component"] = SelectionFieldBinder(context)
        componentMap["multi_selection_component"] = SelectionRenderer(context)
        componentMap["phone_number_component"] = PhoneNumberFieldBinder(context, buildId)
        componentMap["upload_component"] = UploadImageField(context, buildId)
        componentMap["date_picker_component"] = DateFieldBinder(context)
        componentMap["amount_component"] = AmountFieldBinder()
        componentMap["field_id_component"] = FieldIdRenderer(context, buildId)
        componentMap["multi_line_component"] = MultiLineRenderer()
        componentMap["radio_button_component"] = RadioButtonFieldBinder()
        componentMap["sub_title_component"] = SubTitleDelegate()
        componentMap["info_box_with_action_component"] = InfoBoxWithActionRenderer()
        componentMap["info_box_component"] = InfoBoxRenderer()
        componentMap["regional_component"] = RegionalFieldBinder(context)
        componentMap["divider_component"] = DividerBinder()
        // HashMap iteration does not follow insertion order, so the returned list's order is
        // unspecified, and the keys are dropped.
        return componentMap.map { it.value }
    }

}
