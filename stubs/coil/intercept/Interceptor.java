// Stands in for coil.intercept.Interceptor (Coil): one step of an image request's interceptor chain; no member is called here.
package coil.intercept;

public interface Interceptor {
}
