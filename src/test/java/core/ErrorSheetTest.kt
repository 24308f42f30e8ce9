/*
 * Tests two error paths without a backend. DialogFactory turns an error code into a sheet on a
 * bare themed activity, and UseCase2 turns a thrown IoException into a Loading emission followed
 * by a Failure. The tests run on the platform Application, so the Firebase setup the failure path
 * needs is done inside the test.
 */
package core

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.bottomsheet.DialogFactory
import app.bottomsheet.DialogResult
import app.resources3.Result
import app.resources3.UseCase2
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import id.branero.mila.R
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import module.libraries.common.networkdata.IoException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Error codes become the sheet the screens show, and failed use cases carry the server's code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ErrorSheetTest {
    /**
     * A minimal host activity: the theme is set before super.onCreate so the sheet's styled views
     * can inflate.
     */
    class Host : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Test fun errorCodeShowsItsSheetAndReportsTheButton() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        var result: DialogResult? = null
        val dialog = DialogFactory.show(activity, "100007") { result = it }
        // Moves the main looper's clock 600 ms ahead so the sheet has been shown before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.error_no_data_title), dialog.title.text.toString())
        assertEquals(activity.getString(R.string.action_close), dialog.primaryButton.text.toString())
        // The click's callback is posted to the main looper; idling the looper delivers the result
        // to the lambda.
        dialog.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogResult.PRIMARY_ACTION, result)
    }

    /**
     * The flow is collected into a list, so it must complete after the failure; index 0 and index
     * 1 are the only emissions checked.
     */
    @Test fun failedUseCaseEmitsLoadingThenTheServerError() = runBlocking {
        // the failure is also reported to Crashlytics, which needs the app's Firebase app (as MilaApplication makes it)
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication())
        val useCase = object : UseCase2<String, Unit>() {
            // The exception's message, code and data must come out unchanged as the Failure's
            // message, errorCode and data.
            override suspend fun execute(params: Unit?): String = throw IoException("PIN salah", "03", "{\"left\":2}")
        }
        val emitted = useCase.invokeAsFlow().toList()
        assertEquals(Result.Loading, emitted[0])
        val failure = emitted[1] as Result.Failure
        assertEquals("03", failure.errorCode)
        assertEquals("PIN salah", failure.message)
        assertEquals("{\"left\":2}", failure.data)
    }
}
