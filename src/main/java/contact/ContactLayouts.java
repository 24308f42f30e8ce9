package contact;

/**
 * The layouts that the code reads as ContactLayouts.name.
 * Each field is the app's generated R value of the same name, so it is the id aapt gave it.
 */
public final class ContactLayouts {
    private ContactLayouts() {
    }

    public static final int view_template_contact_sheet = id.branero.mila.R.layout.view_template_contact_sheet;
}
