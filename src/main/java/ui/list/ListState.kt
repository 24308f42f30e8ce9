/*
 * Sealed set of states a list screen can be in: a failure with an optional action, loading,
 * counted initial or incremental loads, and a default message state. Each instance gets a random
 * id at creation, but FailedState and the data classes compare by value and ignore that id.
 */
package ui.list

import app.resources2.DrawableResources
import java.util.UUID

sealed class ListState {

    open val id = UUID.randomUUID().toString()

    private companion object

    class FailedState(
        val name: String,
        val description: String,
        val icon : Int = DrawableResources.il_large_graphicon_search_not_found,
        val actionIcon: Int? = null,
        val actionCallback: (() -> Unit)? = null,
    ) : ListState() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FailedState) return false

            if (name != other.name) return false
            if (description != other.description) return false
            if (icon != other.icon) return false
            if (actionIcon != other.actionIcon) return false
            // Callbacks compare with their own equals, which for separately created lambda objects
            // is false, so two failures with identical text but different lambdas are unequal.
            if (actionCallback != other.actionCallback) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + icon
            result = 31 * result + (actionIcon ?: 0)
            result = 31 * result + (actionCallback?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "Failed(name=$name, description=$description, icon=$icon, actionIcon=$actionIcon, actionCallback=$actionCallback)"
    }

    abstract class ListStateBase : ListState()

    object LoadingState : ListState() {
        /**
         * Returns the singleton itself, so LoadingState.LOADING and LoadingState are the same
         * object.
         */
        val LOADING: LoadingState get() = this
    }

    /**
     * Has no equals of its own, so plain CountedState instances compare by identity. The data
     * subclasses compare by count and by class, so InitialLoadState(1) never equals
     * LoadMoreState(1).
     */
    open class CountedState(open val count: Int) : ListState()

    data class InitialLoadState(override val count: Int = 3) : CountedState(count) {
        override fun toString(): String = "InitialLoad(count=$count)"
    }

    data class LoadMoreState(override val count: Int = 1) : CountedState(count) {
        override fun toString(): String = "LoadMore(count=$count)"
    }


    data class DefaultState(
        val title: String,
        val description: String,
        val image: Int,
        val action: String?,
        val actionListener: (() -> Unit)?
    ) : ListState() {
        override fun toString(): String =
            "Default(title=$title, description=$description, image=$image, action=$action, actionListener=$actionListener)"
    }
}
