/*
 * Models every form element as a sealed hierarchy: FormField supplies key, value and kind,
 * FieldState adds visibility, state and validation properties with defaults, and concrete classes
 * fix their values by overriding them in constructors. TypedField and ActionField add nothing and
 * only group subclasses, while ComputedField and HiddenField skip FieldState entirely. Being
 * sealed, the root allows exhaustive when checks over its subclasses.
 */
package app.forms2

import app.calendar.picker.Source
import app.flags.OptionFlag
import app.form.IdCardType
import app.form.ImageSource
import delivery.model2.DeliveryItem
import dialog.event.DialogCommand

/**
 * Base type of every element within a form.
 */
sealed class FormField {

    /**
     * Empty unless a subclass overrides it; HiddenField does not, so its key stays empty.
     */
    open val key: String = ""

    /**
     * The raw value of the input.
     */
    open var value: String = ""

    /**
     * The kind of element.
     */
    abstract val kind: String

    companion object {}

    /**
     * Common state of an input element.
     */
    abstract class FieldState : FormField() {

        /**
         * Without an override, a field starts hidden, disabled and optional; no class in this
         * hierarchy overrides these three flags.
         */
        open var visible: Boolean = false

        open var enabled: Boolean = false

        open var required: Boolean = false

        open val touched: Boolean = false

        open val name: String = ""

        open val valid: Boolean = true

        open var hint: String = ""

        open val placeholder: String = ""

        open val tooltip: String = ""

        /**
         * Only MaskedField, ChoiceField and NumericField replace this default through their
         * constructors.
         */
        open val mode: OptionFlag = OptionFlag.Default

        /**
         * A default Validation allows lengths from -1 to 100 with no regex or predicate.
         */
        open val validation: Validation = Validation()

        open val active: Boolean = true
    }

    abstract class TypedField : FieldState()

    open class TextField(
        override val kind: String,
        override val key: String,
        override val name: String,
        override val validation: Validation
    ) : TypedField()

    // A masked text input.
    open class MaskedField(
        override val kind: String,
        override val key: String,
        override val name: String,
        override val validation: Validation,
        override val mode: OptionFlag,
        val mask: Mask?,
        val pattern: String,
        val strict: Boolean = false
    ) : TypedField()

    // A multi-choice entry.
    open class ChoiceField(
        override val kind: String,
        override val key: String,
        override val name: String,
        open val options: String,
        override val validation: Validation,
        override val mode: OptionFlag
    ) : TypedField()

    abstract class ActionField : FieldState()

    // A read-only text.
    open class LabelField(
        override val kind: String,
        override val key: String,
        val text: String,
        val style: Style?
    ) : TypedField()

    class Style

    // A clickable button.
    open class ButtonField(
        override val kind: String,
        override val key: String,
        override val name: String,
        val action: (() -> Unit)?
    ) : TypedField()

    // A clickable link.
    open class LinkField(
        override val kind: String,
        override val key: String,
        override val name: String,
        open val action: (() -> Unit)?
    ) : ActionField()

    /**
     * Passes validation up to TextField, which stores it as the overriding property, while kind,
     * key and name are overridden again here.
     */
    open class ConfirmField(
        override val kind: String,
        override val key: String,
        override val name: String,
        val action: Source?,
        var caption: String,
        val help: String,
        validation: Validation
    ) : TextField(kind, key, name, validation)

    open class InputField(
        override val kind: String,
        override val key: String,
        override val name: String,
        override val validation: Validation
    ) : TypedField()

    open class SelectField(
        override val kind: String,
        override val key: String,
        override val name: String,
        val options: List<DeliveryItem>,
        val sorter: DialogCommand,
        val converter: ImageSource,
        val formatter: IdCardType,
    ) : TypedField()

    sealed class DividerField : TypedField()

    open class RangeField(
        override val kind: String,
    ) : ActionField() {
        /**
         * These four properties take no constructor parameter, so every RangeField holds null in
         * each.
         */
        val start: Spacing? = null
        val end: Spacing? = null
        val unit: DividerField? = null
        val align: Spacing? = null
    }

    sealed class Spacing : TypedField()

    /**
     * Leaving min and max out gives both the value 0.
     */
    open class NumericField(
        override val kind: String,
        override val key: String,
        override val name: String,
        override val validation: Validation,
        override val mode: OptionFlag,
        val min: Int = 0,
        val max: Int = 0,
        val integer: Boolean = false,
    ) : TypedField()

    // Display-only fields that the user cannot write to.
    open class ComputedField protected constructor(
        override val kind: String,
        override val key: String,
        open val name: String? = ""
    ) : FormField() {
        /**
         * ComputedField extends FormField directly, so it has none of FieldState's flags; its
         * protected constructor means only subclasses such as ComputedActionField create
         * instances, and length stays 0 unless overridden.
         */
        open val length: Int = 0
    }

    /**
     * Narrows the inherited nullable name to a non-null String, which Kotlin allows for a val
     * override; key is forwarded to ComputedField rather than overridden.
     */
    open class ComputedActionField(
        override val kind: String,
        key: String,
        override val name: String,
        val description: String,
        val action: (() -> Unit)?
    ) : ComputedField(kind, key, name)

    /**
     * Holds only kind and a label beyond the base key and value.
     */
    class HiddenField protected constructor(
        override val kind: String,
        val label: String
    ) : FormField()
}
