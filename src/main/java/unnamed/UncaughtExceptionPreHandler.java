/*
 * Coroutine exception handler that, only on API levels 26 and 27, forwards an exception to the
 * thread pre-handler returned by Thread.getUncaughtExceptionPreHandler, reached by reflection. The
 * Method is resolved on first use and cached in _preHandler, which starts as this to mark it
 * unresolved. On other API levels, and whenever no handler is found, the exception is ignored
 * here.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.Nullable;

public final class UncaughtExceptionPreHandler
        extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler
{
	public UncaughtExceptionPreHandler()
	{
		super(CoroutineExceptionHandler.Key);
	}

	@Override
	public void handleException(CoroutineContext context,Throwable exception)
	{
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O&&Build.VERSION.SDK_INT<Build.VERSION_CODES.P)
		{
			Method preHandler;

			Object method;
			Object object=this._preHandler;
			// After the first lookup the field holds either the Method or null, so a failed lookup
			// is not retried.
			if(object!=this)
			{
				preHandler=(Method)object;
			}
			else
			{
				// Looked up once and cached; only a public static method is accepted
				try
				{
					preHandler=Thread.class.
							getDeclaredMethod("getUncaughtExceptionPreHandler",new Class[ 0 ]);
					int modifiers=preHandler.getModifiers();
					if(!Modifier.isPublic(modifiers)||!Modifier.isStatic(modifiers))
					{
						preHandler=null;
					}
				}
				catch(Throwable throwable)
				{
					preHandler=null;
				}

				// The volatile field makes the cached outcome visible to other threads that handle
				// exceptions later.
				this._preHandler=preHandler;
			}

			if(preHandler!=null)
			{
				// The interface declares no checked exceptions: a reflective failure goes out unchecked.
				try
				{
					// The method is static, so it is invoked with a null receiver and no
					// arguments.
					method=preHandler.invoke(null,new Object[ 0 ]);
				}
				catch(IllegalAccessException|InvocationTargetException e)
				{
					throw new java.lang.reflect.UndeclaredThrowableException(e);
				}
			}
			else
			{
				method=null;
			}

			Thread.UncaughtExceptionHandler handler;
			// A null result or a non-handler object means the exception is not forwarded.
			if(method instanceof Thread.UncaughtExceptionHandler)
			{
				handler=(Thread.UncaughtExceptionHandler)method;
			}
			else
			{
				handler=null;
			}
			if(handler!=null)
			{
				Thread thread=Thread.currentThread();
				// The current thread is reported as the failing thread.
				handler.uncaughtException(thread,exception);
			}
		}
	}

	@Nullable
	private volatile Object _preHandler;

	{
		this._preHandler=this;
	}
}
