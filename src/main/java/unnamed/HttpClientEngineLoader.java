/*
 * Finds an HTTP client engine through ServiceLoader once, at class initialization, and uses it to
 * build configured clients. createHttpClient applies the caller's configuration block, creates an
 * engine from the resulting engine config and registers a completion handler holding the engine on
 * the client's job.
 */
package unnamed;

import io.ktor.client.HttpClientEngineContainer;
import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineFactory;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

/**
 * Load HTTP client engine from the HTTP client engine register and create [HttpClient].
 */
public abstract class HttpClientEngineLoader {

    /**
     * Every container found, in ServiceLoader iteration order.
     */
    public static final List engineContainers;
    public static final HttpClientEngineFactory engineFactory;

    static  {

        ServiceLoader serviceLoader1 = ServiceLoader.load(HttpClientEngineContainer.class, HttpClientEngineContainer.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(serviceLoader1, "load(it, it.classLoader)");
        List serviceList = CollectionUtils.toList(serviceLoader1);
        engineContainers = serviceList;


        // The first container wins; an empty list or a null factory makes class initialization
        // fail, so each later use of this class fails too.
        HttpClientEngineContainer httpContainer1 = (HttpClientEngineContainer) CollectionUtils.firstOrNull(serviceList);
        HttpClientEngineFactory httpEngineFactory1;
        if (httpContainer1 == null || (httpEngineFactory1 = httpContainer1.getFactory()) == null) {
            throw new IllegalStateException("Failed to find HTTP client engine implementation in the classpath: consider adding client engine dependency. See https://ktor.io/docs/http-client-engines.html");
        }
        engineFactory = httpEngineFactory1;
    }

    public static final ConfiguredHttpClient createHttpClient(Function1 cancellableArg) {
        HttpClientEngineFactory engineFactory1 = engineFactory;

        Intrinsics.checkNotNullParameter(engineFactory1, "engineFactory");
        ClientConfig httpConfig = new ClientConfig();
        // The block runs before the engine exists, since the engine is created from the engine
        // config the block may change.
        cancellableArg.invoke(httpConfig);

        HttpClientEngine httpEngine6 = engineFactory1.create(httpConfig.engineConfig);
        ConfiguredHttpClient httpClient1 = new ConfiguredHttpClient(httpEngine6, httpConfig);

        // The client's context must contain a job; checkNotNull fails otherwise.
        CoroutineContext.Element jobElement = httpClient1.coroutineContext.get(JobKeys.KEY);
        Intrinsics.checkNotNull(jobElement);
        ((Job) jobElement).invokeOnCompletion(new DispatchingLambda(httpEngine6, 24));
        return httpClient1;
    }

}
