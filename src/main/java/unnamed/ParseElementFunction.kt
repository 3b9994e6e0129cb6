/*
 * Reads one JSON element as a suspendable step. invoke makes a fresh instance carrying the scope
 * and continuation, so each call has its own state. On the first run the next token is peeked.
 * Tokens 1 and 0 go to readValue with true and false, token 6 goes to readObject, and token 8 goes
 * to readArray. Any other token is reported through lexer.fail before readArray. state becomes 1
 * before readObject, so a resume after suspension only checks the result and returns it, without
 * peeking again. Any other state reports a resume before invoke.
 */
package unnamed

import kotlin.coroutines.Continuation

/**
 * Reads the next [kotlinx.serialization.json.b] from the lexer of [owner], reading objects through [scope].
 */
class ParseElementFunction(val owner: TreeReader, continuation: Continuation<Any?>?) :
    SuspendFunctionBase(3, continuation), (Any?, Any?, Any?) -> Any? {
    var state: Int = 0
    var scope: RecursiveScope? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val function = ParseElementFunction(owner, p3 as Continuation<Any?>)
        function.scope = p1 as RecursiveScope
        return function.invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val lexer = owner.lexer

        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                val u: RecursiveScope = scope!!
                val token = lexer.peekNextToken()
                if (token == 1.toByte()) {
                    return owner.readValue(true)
                }
                if (token == 0.toByte()) {
                    return owner.readValue(false)
                }
                if (token != 6.toByte()) {
                    if (token != 8.toByte()) {
                        lexer.fail("Can't begin reading element, unexpected token")
                    }
                    return owner.readArray()
                }
                state = 1
                value = TreeReader.readObject(owner, u, this)
                if (value === CoroutineState.COROUTINE_SUSPENDED) {
                    return value
                }
            }
            1 -> ResultChecks.throwOnFailure(value)
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return value as kotlinx.serialization.json.b
    }
}
