package unnamed;

/** The API error info a LoginApiException carries (no member of it is called here). */
public class ApiErrorInfo {
}
