package unnamed;

/** The scope the ad renderer hands WebViewContainerFunction to get its WebView content; no file reads a member of it. */
public interface RenderScope {
}
