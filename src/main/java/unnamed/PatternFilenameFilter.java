/*
 * Accepts a file only when its whole name matches the pattern; the directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Objects;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class PatternFilenameFilter implements FilenameFilter
{
    public final Pattern pattern;

    public PatternFilenameFilter( final Pattern pattern )
    {
        this.pattern = Objects.requireNonNull( pattern );
    }

    @Override
    public final boolean accept( @NullableDecl final File dir, final String filename )
    {
        // matches() needs the entire name to match, so a pattern "a.c" rejects "xabc".
        return pattern.matcher( filename ).matches();
    }
}
