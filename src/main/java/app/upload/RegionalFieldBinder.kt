/*
 * Binds a regional address field made of four drop-down menus (province, city, district and
 * sub-district), each labelled from one sub-state of a single range item: unit, start, end and
 * align. Every menu gets focus and change callbacks that record, under its region name, whether it
 * is mid-selection in selectionStates and whether it was ever focused in previousStates. Focusing
 * a menu disables the item and re-binds it, and changing it re-checks the item and then enables or
 * disables it. clearField later reads selectionStates to decide which menus to reset.
 */
package app.upload

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.form.RegionLevel
import app.form.field.BaseFieldBinder
import app.forms2.FormField
import app.textinput.Message
import module.feature.dynamicform.databinding.ViewInputRegionalBinding
import module.libraries.widget.field.WidgetFieldMenu
import ui.form.input.FormFieldListener
import ui.form.input.FormInputCallbacks

class RegionalFieldBinder(private val context: Context) :
    BaseFieldBinder<ViewInputRegionalBinding, FormField.RangeField>() {

    /**
     * Keyed by RegionLevel name: true while a menu is focused, false once its input changes.
     * clearField resets only menus whose entry is false, so an absent key counts as untouched.
     */
    private var selectionStates = hashMapOf<String, Boolean>()
    /**
     * Set to true on focus and never set back to false here, so after a menu's first focus a valid
     * change clears its listener and re-enables the item.
     */
    private var previousStates = hashMapOf<String, Boolean>()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewInputRegionalBinding {
        return ViewInputRegionalBinding.inflate(inflater, parent, false)
    }

    private fun bindDistrictMenu(menu: WidgetFieldMenu, item: FormField.RangeField, identifier: String) {
        RegionLevel.District.also { district ->
            item.let {
                applyMenuItem(menu, district.name, it, it.end)
                setMenuListener(menu, it, district.name, identifier)
            }
            item.end
            throw NullPointerException()
        }
    }

    private fun bindProvinceMenu(menu: WidgetFieldMenu, item: FormField.RangeField, identifier: String) {
        RegionLevel.Province.also { province ->
            item.let {
                applyMenuItem(menu, province.name, it, it.unit)
                setMenuListener(menu, it, province.name, identifier)
            }
            item.unit
            throw NullPointerException()
        }
    }

    /**
     * Uses the SubDistrict name as the state key so that clearField's SubDistrict check matches
     * this menu; its texts come from item.align.
     */
    private fun bindSubDistrictMenu(menu: WidgetFieldMenu, item: FormField.RangeField, identifier: String) {
        RegionLevel.Province.also { province ->
            item.let {
                applyMenuItem(menu, RegionLevel.SubDistrict.name, it, it.align)
                setMenuListener(menu, it, RegionLevel.SubDistrict.name, identifier)
            }
            item.align
            throw NullPointerException()
        }
    }

    private fun bindCityMenu(menu: WidgetFieldMenu, item: FormField.RangeField, identifier: String) {
        RegionLevel.City.also { city ->
            item.let {
                applyMenuItem(menu, city.name, it, it.start)
                setMenuListener(menu, it, city.name, identifier)
            }
            item.start
            throw NullPointerException()
        }
    }

    /**
     * The base binding runs first, then the menus are configured top-down from province to
     * sub-district.
     */
    override fun onBindItem(item: FormField.RangeField, identifier: String) {
        super.onBindItem(item, identifier)
        binding.also { b ->
            b.provinceMenu.also { bindProvinceMenu(it, item, identifier) }
            b.cityMenu.also { bindCityMenu(it, item, identifier) }
            b.districtMenu.also { bindDistrictMenu(it, item, identifier) }
            b.subDistrictMenu.also { bindSubDistrictMenu(it, item, identifier) }
        }
    }

    /**
     * currentItem must be non-null: the !! throws NullPointerException when the range item lacks
     * that sub-state. The tooltip feeds both the hint and the message, paired with the
     * placeholder, and the menu is then registered with the base binder under the region name.
     */
    private fun applyMenuItem(
        menu: WidgetFieldMenu,
        name: String,
        component: FormField.RangeField,
        currentItem: FormField.FieldState?
    ) {
        currentItem!!.also {
            menu.setLabel(it.key)
            menu.setHint(it.tooltip)
            menu.setMessage(Message(it.placeholder, it.tooltip))
        }
        bindComponent(name, component, menu)
    }

    /**
     * state is the region name used as the key in both maps; identifier is the form id of the
     * whole range item, used when re-binding it.
     */
    private fun setMenuListener(
        menu: WidgetFieldMenu,
        item: FormField.RangeField,
        state: String,
        identifier: String
    ) {
        menu.setValidator(object : FormInputCallbacks {
            override fun onInputFocused(listener: FormFieldListener, currentInput: String) {
                listener.apply {
                    selectionStates[state] = true
                    previousStates[state] = true
                    clearSelection(item, identifier)
                }
            }

            override fun onInputChanged(listener: FormFieldListener, currentInput: String) {
                listener.apply {
                    selectionStates[state] = false
                    restoreSelection(item, identifier, state)
                }
            }
        })
    }

    /**
     * Called on focus: it marks the field in error, disables the whole range item and re-binds it
     * under identifier, so all four menus share one enabled flag.
     */
    fun FormFieldListener.clearSelection(item: FormField.RangeField, identifier: String) {
        apply {
            onError()
            checkInput(item)
            item.setEnabled(false)
            bindComponent(identifier, item, this)
        }
    }

    /**
     * On change, a valid item has its listener cleared and is re-enabled only if previousStates
     * holds true for this region; a null entry leaves both as they are. An invalid item stays
     * disabled and the field loses focus. In both cases the item is re-bound.
     */
    fun FormFieldListener.restoreSelection(item: FormField.RangeField, identifier: String, state: String) {
        apply {
            checkInput(item)
            if (item.isValid) {
                previousStates[state]?.also { isCleared ->
                    if (isCleared) {
                        onClear()
                        item.setEnabled(true)
                    }
                }
            } else {
                item.setEnabled(false)
                onFocusLost()
            }
            bindComponent(identifier, item, this)
        }
    }

    /**
     * Clears the menu, then hides and enables the item; because the item is the whole range,
     * resetting any one menu changes the visibility and enabled flags that all menus share.
     */
    private fun resetSelection(
        listener: FormFieldListener,
        item: FormField.RangeField
    ) {
        listener.onClear()
        item.setVisible(false)
        item.setEnabled(true)
    }

    private fun checkInput(item: FormField.RangeField) {
        item.unit
        throw NullPointerException()
    }

    /**
     * The four checks are independent. For example, if province and city were each focused and
     * then changed, both entries are false and both menus are reset, while district and
     * sub-district, never touched, have no entry and stay as they are.
     */
    override fun clearField(component: FormField.FieldState, fieldContract: FormFieldListener) {
        binding.also { field ->

            val item = component as FormField.RangeField

            if (selectionStates[RegionLevel.Province.name] == false) {
                field.provinceMenu.also { menu ->
                    menu.apply {
                        item.let {
                            resetSelection(menu, it)
                        }
                    }
                }
            }
            if (selectionStates[RegionLevel.City.name] == false) {
                field.cityMenu.also { menu ->
                    menu.apply {
                        item.let {
                            resetSelection(menu, it)
                        }
                    }
                }
            }
            if (selectionStates[RegionLevel.District.name] == false) {
                field.districtMenu.also { menu ->
                    menu.apply {
                        item.let {
                            resetSelection(menu, it)
                        }
                    }
                }
            }
            if (selectionStates[RegionLevel.SubDistrict.name] == false) {
                field.subDistrictMenu.also { menu ->
                    menu.apply {
                        item.let {
                            resetSelection(menu, it)
                        }
                    }
                }
            }
        }
    }
}
