package id.branero.mila

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import module.feature.auth.ui.AuthActivity

/**
 * Launcher entry and restart target: it starts AuthActivity and finishes, leaving nothing of its
 * own on the back stack.
 */
class PlaceHolderActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }
}
