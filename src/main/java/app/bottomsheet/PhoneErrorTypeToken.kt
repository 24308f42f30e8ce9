package app.bottomsheet

import com.google.gson.reflect.TypeToken
import model.ValidateForgotPasswordValueErrorData

/** Type token for phone [ValidateForgotPasswordValueErrorData]. */
internal class PhoneErrorTypeToken : TypeToken<ValidateForgotPasswordValueErrorData>()
