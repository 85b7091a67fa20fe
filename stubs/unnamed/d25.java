package unnamed;

/** Stand-in for the measurement SDK client (served only under obfuscated names): the service it talks to, null until bound. */
public class d25 {
    public volatile wd5 j;
}
