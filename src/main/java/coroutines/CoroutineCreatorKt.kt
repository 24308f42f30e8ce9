/*
 * Wraps a suspend-style function as a Continuation<Unit> whose first resume runs the function and
 * hands its result to a completion continuation. Functions that implement SuspendCreator build
 * their own continuation; all others get a small two-step state machine held in a label field.
 * That machine extends RestrictedContinuationImpl when the context is EmptyCoroutineContext and
 * ContinuationImpl otherwise. With the same JvmName, this file and getSuspendedMarker share one
 * IntrinsicsKt class for JVM callers.
 */
@file:JvmName("IntrinsicsKt")
@file:JvmMultifileClass

package coroutines

import continuation.ContinuationImpl
import continuation.RestrictedContinuationImpl
import continuation.SuspendCreator
import continuation.probeCoroutineCreated
import core.throwOnFailure
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Nothing runs until the returned continuation is resumed; the first resume value goes through
 * throwOnFailure before the block starts.
 */
fun <T> ((Continuation<T>) -> Any?).createCoroutineUnintercepted(completion: Continuation<T>): Continuation<Unit> {
    val probeCompletion = completion.probeCoroutineCreated()
    // Every path uses the probed completion, never the raw one.
    return if (this is SuspendCreator) create(probeCompletion) else {
        val context = probeCompletion.context
        // This is an identity check, so only the EmptyCoroutineContext singleton itself picks the
        // restricted variant.
        if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                // label 0 starts the block; label 1 only passes the block's result on
                override fun invokeSuspend(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            // Label moves before invoke, so a later resume by the suspended block
                            // lands in branch 1 rather than restarting it.
                            label = 1
                            result.throwOnFailure()
                            // The block gets this object as its continuation. If it returns at
                            // once, that value goes straight back; if it returns the suspended
                            // marker, it later resumes this with v, and branch 1 returns v.
                            this@createCoroutineUnintercepted.invoke(this)
                        }
                        1 -> {
                            // Setting 2 means any third resume reaches the error branch.
                            label = 2
                            result.throwOnFailure()
                            result
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                /**
                 * Same state machine, but the context comes from the completion.
                 */
                private var label = 0

                // label 0 starts the block; label 1 only passes the block's result on
                override fun invokeSuspend(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.throwOnFailure()
                            this@createCoroutineUnintercepted.invoke(this)
                        }
                        1 -> {
                            label = 2
                            result.throwOnFailure()
                            result
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
    }
}

/**
 * Same as createCoroutineUnintercepted, but the receiver is captured and passed as the first
 * argument.
 */
fun <R, T> ((R, Continuation<T>) -> Any?).createCoroutineUninterceptedWithReceiver(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = completion.probeCoroutineCreated()
    return if (this is SuspendCreator) create(receiver, probeCompletion) else {
        val context = probeCompletion.context
        if (context === EmptyCoroutineContext)
            object : RestrictedContinuationImpl(probeCompletion as Continuation<Any?>) {
                private var label = 0

                // label 0 starts the block; label 1 only passes the block's result on
                override fun invokeSuspend(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.throwOnFailure()
                            this@createCoroutineUninterceptedWithReceiver.invoke(
                                receiver,
                                this
                            )
                        }
                        1 -> {
                            label = 2
                            result.throwOnFailure()
                            result
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
        else
            object : ContinuationImpl(probeCompletion as Continuation<Any?>, context) {
                private var label = 0

                // label 0 starts the block; label 1 only passes the block's result on
                override fun invokeSuspend(result: Any?): Any? =
                    when (label) {
                        0 -> {
                            label = 1
                            result.throwOnFailure()
                            this@createCoroutineUninterceptedWithReceiver.invoke(
                                receiver,
                                this
                            )
                        }
                        1 -> {
                            label = 2
                            result.throwOnFailure()
                            result
                        }
                        else -> error("This coroutine had already completed")
                    }
            }
    }
}

/**
 * Only ContinuationImpl instances are intercepted; any other continuation, or a null from
 * intercepted(), returns this unchanged.
 */
fun <T> Continuation<T>.interceptedContinuation(): Continuation<T> =
    (this as? ContinuationImpl)?.intercepted() ?: this
