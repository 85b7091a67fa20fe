/*
 * Copies the app name from the request context into the request's context app info, rebuilding
 * both nested messages and setting the result back on the request.
 */
package unnamed;

public final class RequestEnricher implements Enricher {
  public final AdRequestContext context;

  public RequestEnricher(AdRequestContext context) {
    this.context = context;
  }

  @Override
  public final void enrich(AdRequestProto.Builder request) {
    AdRequestContext context = this.context;
    ContextProto.Builder contextBuilder = request.getContext().toBuilder();
    ProtoMessage.Builder appInfoBuilder = request.getContext().getAppInfo().toBuilder();
    String str = context.info.app.name;
    // When a builder is marked built, ensureMutable runs and the flag is cleared before any field
    // is written. The outer builder gets the same step before it receives the rebuilt app info.
    if (appInfoBuilder.isBuilt) {
      appInfoBuilder.ensureMutable();
      appInfoBuilder.isBuilt = false;
    }
    AppInfoProto.setName((AppInfoProto) appInfoBuilder.instance, str);

    if (contextBuilder.isBuilt) {
      contextBuilder.ensureMutable();
      contextBuilder.isBuilt = false;
    }
    ContextProto.setAppInfo(contextBuilder.instance, (AppInfoProto) ((ProtoMessage) appInfoBuilder.build()));
    request.setContext(contextBuilder);
  }
}
