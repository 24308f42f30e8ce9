package app.bottomsheet

import com.google.gson.reflect.TypeToken
import model.ValidateForgotPasswordValueErrorData

/** Type token for email [ValidateForgotPasswordValueErrorData]. */
internal class EmailErrorTypeToken : TypeToken<ValidateForgotPasswordValueErrorData>()
