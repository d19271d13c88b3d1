// Build step run by Maven (pom.xml, generate-sources): jetifies the libraries built on the old
// support library, unpacks every AAR's classes into target/classes, its resources under
// target/aar-res and its assets with the app's into target/merged-assets, then lets Debian's aapt make R and pack the resources that Robolectric loads.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class PrepareAndroid {
    /**
     * Captures the quoted value of the first package attribute in a text manifest; for example,
     * package = "a.b.c" gives group 1 "a.b.c".
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    /**
     * args[0] is the project directory and args[1] is the framework resource jar, which is passed
     * to aapt as -I.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        Path target = base.resolve("target");
        String frameworkRes = args[1];
        Path classes = Files.createDirectories(target.resolve("classes"));
        Path assets = target.resolve("merged-assets");
        // The app's assets are copied first, and library assets later use REPLACE_EXISTING, so a
        // library asset with the same relative path replaces the app's. src/main/assets must
        // exist, or the walk throws.
        try (var appAssets = Files.walk(base.resolve("src/main/assets"))) {
            for (Path file : (Iterable<Path>) appAssets.filter(Files::isRegularFile)::iterator) {
                // Keeps the path below src/main/assets; for example, src/main/assets/fonts/a.ttf
                // becomes merged-assets/fonts/a.ttf.
                Path out = assets.resolve(base.resolve("src/main/assets").relativize(file).toString());
                Files.createDirectories(out.getParent());
                Files.copy(file, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }

        // target/aars must exist, because listFiles gives null for a missing directory. The list
        // is copied into an ArrayList so the jetified files can be appended.
        List<File> libraries = new ArrayList<>(List.of(target.resolve("aars").toFile().listFiles()));
        // The jetified libraries come after the AARs, so their class files are unpacked later and
        // replace same-named ones.
        libraries.addAll(jetify(target.resolve("support-libs"), target.resolve("jetified")));

        // -m writes R.java under package directories in -J. --auto-add-overlay lets later -S
        // directories add resources that the first lacks. Of several -S directories, aapt takes
        // the leftmost match, so the app's res wins over every library's. The list stays mutable
        // so that -S and --extra-packages can be appended.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString(),
                "-A", assets.toString(),
                "-I", frameworkRes,
                "-J", Files.createDirectories(target.resolve("generated-sources/r")).toString(),
                "-F", target.resolve("resources.ap_").toString(),
                "--custom-package", "com.TALVEVEX.fakeconversations"));
        // The TreeSet sorts and removes duplicates, and app.emoji.resources is always included.
        Set<String> packages = new TreeSet<>(Set.of("app.emoji.resources"));
        for (File library : libraries) {
            // Strips the extension; for example, foo-1.0.aar becomes foo-1.0, which names the
            // AAR's resource directory.
            String name = library.getName().replaceAll("\\.(aar|jar)$", "");
            if (library.getName().endsWith(".jar")) {
                // The file stream is closed by unpackClasses when the ZipInputStream closes.
                unpackClasses(Files.newInputStream(library.toPath()), classes);
                continue;
            }
            // Each AAR gets its own directory, so same-named resource files from different AARs
            // don't overwrite each other.
            Path res = target.resolve("aar-res").resolve(name);
            try (ZipFile aar = new ZipFile(library)) {
                for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
                    ZipEntry entry = e.nextElement();
                    String path = entry.getName();
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        unpackClasses(aar.getInputStream(entry), classes);
                    } else if ((path.startsWith("res/") || path.startsWith("assets/")) && !entry.isDirectory()) {
                        // Resource entries keep their res/ prefix. substring(7) drops "assets/",
                        // so assets/x/y.png goes to merged-assets/x/y.png.
                        Path out = path.startsWith("res/") ? res.resolve(path) : assets.resolve(path.substring(7));
                        Files.createDirectories(out.getParent());
                        Files.copy(aar.getInputStream(entry), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (path.equals("AndroidManifest.xml") && hasResources(aar)) {
                        Matcher m = PACKAGE.matcher(new String(aar.getInputStream(entry).readAllBytes(),
                                StandardCharsets.UTF_8));
                        if (m.find()) {
                            packages.add(m.group(1));
                        }
                    }
                }
            }
            // This directory is added after the app's -S, so it has lower precedence.
            if (Files.isDirectory(res.resolve("res"))) {
                command.add("-S");
                command.add(res.resolve("res").toString());
            }
        }
        command.add("--extra-packages");
        // For example, {a.b, app.emoji.resources} becomes "a.b:app.emoji.resources".
        command.add(String.join(":", packages));
        // inheritIO sends aapt's output to this console, and waitFor blocks until aapt exits. A
        // non-zero exit fails the build step with the full command.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }
    }

    /**
     * Returns true at the first entry whose name starts with res/, whether it is a directory or a
     * file.
     */
    private static boolean hasResources(ZipFile aar) {
        for (Enumeration<? extends ZipEntry> e = aar.entries(); e.hasMoreElements(); ) {
            if (e.nextElement().getName().startsWith("res/")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every file in the input directory is mapped to a same-named file in the output directory.
     * The returned files exist only after transform has run.
     */
    private static List<File> jetify(Path in, Path out) throws IOException {
        Files.createDirectories(out);
        Set<FileMapping> mappings = new HashSet<>();
        List<File> result = new ArrayList<>();
        for (File library : in.toFile().listFiles()) {
            File jetified = out.resolve(library.getName()).toFile();
            mappings.add(new FileMapping(library, jetified));
            result.add(jetified);
        }
        // the defaults: forward, not rewriting the support library itself, fallback for missing types
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(mappings, true);
        return result;
    }

    /**
     * Only .class entries outside META-INF are written, so versioned classes under
     * META-INF/versions are left out. Later jars replace earlier class files with the same name.
     * The given stream is always closed.
     */
    private static void unpackClasses(InputStream jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(jar)) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                if (entry.getName().endsWith(".class") && !entry.getName().startsWith("META-INF/")) {
                    Path out = classes.resolve(entry.getName());
                    Files.createDirectories(out.getParent());
                    // Copies just the current entry, because ZipInputStream reads end at that
                    // entry's end.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
