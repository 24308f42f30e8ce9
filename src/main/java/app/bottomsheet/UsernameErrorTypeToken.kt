package app.bottomsheet

import com.google.gson.reflect.TypeToken
import model.ValidateUsernameErrorData

/** Type token for [ValidateUsernameErrorData] deserialisation. */
internal class UsernameErrorTypeToken : TypeToken<ValidateUsernameErrorData>()
