/*
 * Records one HTTP request as a Firebase Performance network metric. The constructor builds a
 * NetworkMetric for the URL and upper-cased method. start stores the optional request size and a
 * start time from the metric's timer. stop fills in the response details, takes the duration from
 * that same timer and builds the record. Attributes from addAttribute stay in the metric's own map
 * until stop copies them into the request message and sets the logged flag, after which
 * addAttribute rejects every change.
 */
package com.lorbeza.firebasebridge;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.util.Timer;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AndroidLogger;
import unnamed.AttributeValidator;
import unnamed.FirebasePerfComponent;
import unnamed.NetworkMetric;
import unnamed.NetworkRequestMetric;
import unnamed.NetworkRequestMetricBuilder;
import unnamed.TransportManager;

public class FirebaseHttpMetric {
    private final NetworkMetric _httpMetric;

    public FirebaseHttpMetric(String url, String httpMethod) {
        AndroidLogger logger = FirebasePerfComponent.logger;
        FirebaseApp.getInstance().get(FirebasePerfComponent.class);
        // Locale.ROOT makes upper-casing independent of the device locale, so "get" always becomes
        // "GET" even where the locale maps 'i' differently.
        String method = httpMethod.toUpperCase(Locale.ROOT);
        _httpMetric = new NetworkMetric(url, method, TransportManager.instance, new Timer());
    }

    public void addAttribute(String key, String value) {
        NetworkMetric metric = _httpMetric;
        ConcurrentHashMap attributes = metric.attributes;
        AndroidLogger logger = NetworkMetric.logger;
        boolean valid;
        try {
            // Trimming before the checks makes " k " and "k" the same key both for the limit and
            // in the map.
            key = key.trim();
            value = value.trim();
            if (metric.logged) {
                throw new IllegalArgumentException("HttpMetric has been logged already so unable to modify attributes");
            }
            // At most 5 distinct attributes; an existing key may still be replaced
            if (!attributes.containsKey(key) && attributes.size() >= 5) {
                throw new IllegalArgumentException("Exceeds max limit of number of attributes - 5");
            }
            AttributeValidator.validate(key, value);
            logger.debug("Setting attribute '%s' to %s on network request '%s'", key, value, metric.builder.metric.getUrl());
            valid = true;
        } catch (Exception e) {
            logger.warn("Cannot set attribute '%s' with value '%s' (%s)", key, value, e.getMessage());
            valid = false;
        }
        if (valid) {
            attributes.put(key, value);
        }
    }

    public void start(int dataSize) {
        // A negative dataSize means unknown, so e.g. -1 leaves the request payload size unset.
        if (dataSize >= 0) {
            _httpMetric.builder.setRequestPayloadSize(dataSize);
        }
        NetworkMetric metric = _httpMetric;
        Timer timer = metric.timer;
        timer.d();
        long startTime = timer.a;
        metric.builder.setRequestStartTime(startTime);
    }

    public void stop(String contentType, int httpResponseCode, long payloadSize) {
        // A null content type, a negative code or a negative size each leave that field unset;
        // these setters run even when the metric is disabled.
        if (contentType != null) {
            _httpMetric.builder.setResponseContentType(contentType);
        }
        if (httpResponseCode >= 0) {
            _httpMetric.builder.setHttpResponseCode(httpResponseCode);
        }
        if (payloadSize >= 0L) {
            _httpMetric.builder.setResponsePayloadSize(payloadSize);
        }
        NetworkMetric metric = _httpMetric;
        // A disabled metric returns here, so no record is built and logged stays false.
        if (metric.disabled) {
            return;
        }
        long duration = metric.timer.b();
        NetworkRequestMetricBuilder builder = metric.builder;
        builder.setTimeToResponseCompleted(duration);
        ConcurrentHashMap attributes = metric.attributes;
        NetworkRequestMetric requestMetric = builder.metric;
        // The request message is made writable before the custom attributes are merged into it.
        requestMetric.copyOnWrite();
        requestMetric.putAllCustomAttributes(attributes);
        builder.build();
        // From here on addAttribute throws inside its try and only logs a warning.
        metric.logged = true;
    }
}
