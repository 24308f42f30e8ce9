// Android resource pipeline for the Maven build (run by the pom's antrun step as `java tools/AndroidPrep.java --key=value ...`).
// 1. Extracts the AARs listed by dependency:build-classpath (classes into --classes, or --test-classes for test-only ones; res, assets,
//    manifest and R.txt into <work>/aar/<name>/), only when the set of AARs changed.
// 2. Rewrites resources that aapt 1 rejects (macros, <id>, styleable attrs, forward @id, fraction dimens, navigation).
// 3. Builds <work>/framework-ext.apk with the public framework symbols newer than framework-res.apk (API 29).
// 4. Runs aapt once and writes the R classes (app, extra packages, library packages) and test_config.properties.
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLClassLoader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every field is static: main fills opt and the paths once, and each stage then reads them. Each
 * stage builds a stamp string and skips its work when that stamp equals the stamp file in work and
 * its outputs still exist. Before rebuilding, a stage deletes its stamp file and writes it again
 * only at the end, so a run that dies midway rebuilds next time. Earlier stamps feed later ones,
 * so changed AARs also restage app resources and rerun aapt.
 */
public class AndroidPrep {
    /**
     * Part of every stage's stamp, so changing it forces every stage to rebuild on the next run.
     */
    static final String VERSION = "1";
    static final Path FRAMEWORK_RES = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    /**
     * A LinkedHashMap keeps argument order, so the same arguments give the same opt.toString()
     * inside the aapt stamp on every run.
     */
    static final Map<String, String> opt = new LinkedHashMap<>();
    static Path work, gen, classes, testClasses, aarDir;
    static String appPackage, toolHash;
    /**
     * Shared by all extraction threads to record each class-path file they write; every write
     * synchronizes on it.
     */
    static Writer listWriter;
    /**
     * Taken when the class loads, so the final log line shows the whole run's time.
     */
    static final long T0 = System.nanoTime();

    public static void main(String[] args) throws Exception {
        for (String a : args) {
            int i = a.indexOf('=');
            // Only the first '=' splits, so "--work=a=b" maps "work" to "a=b"; an argument without
            // "--" or without '=' stops the run.
            if (!a.startsWith("--") || i < 0) die("bad argument: " + a);
            opt.put(a.substring(2, i), a.substring(i + 1));
        }
        // extra-packages is optional; writeRClasses reads it with an empty default.
        for (String k : List.of("aars-main", "aars-test", "android-all", "manifest", "res", "package", "work", "gen", "classes", "test-classes"))
            if (!opt.containsKey(k)) die("missing --" + k + "=");
        work = abs(opt.get("work"));
        gen = abs(opt.get("gen"));
        classes = abs(opt.get("classes"));
        testClasses = abs(opt.get("test-classes"));
        aarDir = work.resolve("aar");
        appPackage = opt.get("package");
        // A hash of this source is mixed into the stamps, so any edit to the tool invalidates
        // them; an unreadable source hashes as the empty string.
        toolHash = sha(readOr(selfSource(), ""));
        Files.createDirectories(work);
        // Accepts aapt either at /usr/bin/aapt or in any PATH directory; the runs below start it
        // by the plain name "aapt".
        if (!Files.isExecutable(Paths.get("/usr/bin/aapt")) && which("aapt") == null)
            die("aapt not found: apt-get install -y aapt android-framework-res");
        if (!Files.isRegularFile(FRAMEWORK_RES)) die(FRAMEWORK_RES + " not found: apt-get install -y android-framework-res");

        List<Path> mainAars = readList(opt.get("aars-main"));
        List<Path> testAars = new ArrayList<>(readList(opt.get("aars-test")));
        // An AAR on both lists counts only as a main AAR.
        testAars.removeAll(new HashSet<>(mainAars));
        // Names are assigned over both lists together, so no two AARs share a folder under aar/.
        Map<Path, String> names = aarNames(mainAars, testAars);

        // The order matters: extractAars writes shared.properties, which stageAppRes loads, and
        // all three stamps are passed on so that any change reruns aapt.
        String aarStamp = extractAars(mainAars, testAars, names);
        String resStamp = stageAppRes(aarStamp);
        Path manifest = stageManifest();
        String fwStamp = frameworkExt();
        // test-only AARs (e.g. fragment-testing's theme) are linked too, after the main ones
        boolean ran = runAapt(concat(mainAars, testAars), names, manifest, aarStamp + resStamp + fwStamp);
        // Runs every time but writes the file only when its content changed.
        writeTestConfig(manifest);
        log((ran ? "done" : "up to date") + String.format(" (%.1f s)", (System.nanoTime() - T0) / 1e9));
    }

    // ---------------------------------------------------------------- AAR extraction

    static Map<Path, String> aarNames(List<Path> main, List<Path> test) {
        // Each AAR's folder name is its file name without ".aar". On a clash the name is prefixed
        // with the folder three levels above the file, or "x" when there is none; for
        // .../other/core/1.0/core-1.0.aar after another core-1.0.aar this gives "other.core-1.0".
        Map<Path, String> names = new LinkedHashMap<>();
        Set<String> used = new HashSet<>();
        for (Path p : concat(main, test)) {
            String n = p.getFileName().toString().replaceAll("\\.aar$", "");
            if (!used.add(n)) {                      // same artifactId-version in two groups
                Path g = p.getParent() == null || p.getParent().getParent() == null ? null : p.getParent().getParent().getParent();
                n = (g == null ? "x" : g.getFileName()) + "." + n;
                // Any earlier "~n" suffix is stripped before the next is added, so the names go a,
                // a~2, a~3 rather than a~2~3.
                for (int i = 2; !used.add(n); i++) n = n.replaceAll("~\\d+$", "") + "~" + i;
            }
            names.put(p, n);
        }
        return names;
    }

    static String extractAars(List<Path> main, List<Path> test, Map<Path, String> names) throws Exception {
        // The stamp holds the tool version and hash, both class folders and, per AAR, its path,
        // size and modification time; the M or T prefix makes moving an AAR between the lists a
        // change too.
        StringBuilder sb = new StringBuilder("v" + VERSION + " " + toolHash + "\n" + classes + "\n" + testClasses + "\n");
        for (Path p : main) sb.append("M ").append(fileKey(p)).append('\n');
        for (Path p : test) sb.append("T ").append(fileKey(p)).append('\n');
        String stamp = sb.toString();
        Path stampFile = work.resolve("aars.stamp"), listFile = work.resolve("aars.files");
        // Skipping also needs every file listed in aars.files to exist, so extracted classes
        // deleted from the class folders (for example by a clean) trigger a new extraction.
        if (stamp.equals(readOr(stampFile, null)) && Files.isRegularFile(listFile)) {
            boolean all = true;
            // Blank lines in the list are ignored; the first listed file that is gone stops the
            // check.
            for (String f : Files.readAllLines(listFile)) if (!f.isEmpty() && !Files.exists(Paths.get(f))) { all = false; break; }
            if (all && Files.isDirectory(aarDir)) return stamp;
        }
        long t = System.nanoTime();
        // The stamp goes first, so if the cleanup or extraction below fails, the next run starts
        // over.
        Files.deleteIfExists(stampFile);
        if (Files.isRegularFile(listFile)) {
            // Deletes the class files recorded last time and prunes the folders that became empty,
            // stopping at classes and testClasses, so classes of a removed AAR do not linger.
            deleteFiles(Files.readAllLines(listFile).stream().filter(f -> !f.isEmpty()).map(Paths::get).collect(Collectors.toList()), Set.of(classes, testClasses));
            Files.delete(listFile);
        }
        deleteTree(aarDir);
        Files.createDirectories(aarDir);
        // A concurrent set shared by all threads; a path already in it was claimed by another
        // AAR's jar.
        Set<Path> written = ConcurrentHashMap.newKeySet();
        // the list is written as files are extracted, so an interrupted run is also cleaned up by the next one
        BufferedWriter listOut = Files.newBufferedWriter(listFile);
        listWriter = listOut;
        // At least two threads, even on a single-core machine.
        ExecutorService pool = Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors()));
        List<Future<?>> fs = new ArrayList<>();
        // Jars of main AARs unpack into classes and those of test-only AARs into testClasses; each
        // AAR's resources go to its own folder, so threads never copy to the same resource file.
        for (Path p : main) fs.add(pool.submit(() -> { extractAar(p, aarDir.resolve(names.get(p)), classes, written); return null; }));
        for (Path p : test) fs.add(pool.submit(() -> { extractAar(p, aarDir.resolve(names.get(p)), testClasses, written); return null; }));
        // On the first failure the pool is stopped and the list closed, so the paths recorded so
        // far remain for the next run's cleanup; the task's own exception is rethrown.
        try { for (Future<?> f : fs) f.get(); } catch (ExecutionException e) { pool.shutdownNow(); synchronized (listOut) { listOut.close(); } throw (Exception) e.getCause(); }
        // macros and attr formats are global: collect them from all AARs first, then rewrite
        Shared sh = new Shared();
        // Collected one AAR at a time in names order; a macro defined by two AARs keeps the later
        // value.
        for (Path p : names.keySet()) sh.collect(aarDir.resolve(names.get(p)).resolve("res"));
        // Saved to disk because stageAppRes needs these values in runs where extraction is
        // skipped.
        sh.save(aarDir.resolve("shared.properties"));
        fs.clear();
        // The rewrites run in parallel, each touching only its own AAR's res folder; sh is only
        // read from here on.
        for (Path p : names.keySet()) fs.add(pool.submit(() -> { rewriteResDir(aarDir.resolve(names.get(p)).resolve("res"), sh); return null; }));
        try { for (Future<?> f : fs) f.get(); } catch (ExecutionException e) { pool.shutdownNow(); listOut.close(); throw (Exception) e.getCause(); }
        pool.shutdown();
        listOut.close();
        // Written last, after every extraction and rewrite has succeeded.
        Files.writeString(stampFile, stamp);
        log(String.format("extracted %d AARs (+%d test-only), %d class-path files, %d macros, %d attr formats unified (%.1f s)",
                main.size(), test.size(), written.size(), sh.macros.size(), sh.conflicts, (System.nanoTime() - t) / 1e9));
        return stamp;
    }

    static void extractAar(Path aar, Path dest, Path classDir, Set<Path> written) throws IOException {
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                String n = e.getName();
                if (e.isDirectory() || n.contains("..")) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (InputStream in = z.getInputStream(e)) { unjar(in, classDir, written); }
                } else if ((n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt"))) {
                    // A res entry needs a second slash: "res/values/a.xml" is kept, "res/a.xml" is
                    // dropped.
                    if (n.startsWith("res/") && n.indexOf('/', 4) < 0) continue;      // stray file at res/ top
                    Path out = dest.resolve(n);
                    Files.createDirectories(out.getParent());
                    try (InputStream in = z.getInputStream(e)) { Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING); }
                }
            }
        }
    }

    static void unjar(InputStream in, Path dir, Set<Path> written) throws IOException {
        // This stream is not closed here; the caller's try-with-resources closes the entry stream
        // under it.
        ZipInputStream zin = new ZipInputStream(new BufferedInputStream(in));
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.contains("..") || n.startsWith("/")) continue;
            String u = n.toUpperCase(Locale.ROOT);
            // Skips the jar manifest, module-info.class at any depth and signature files lying
            // directly in META-INF: "META-INF/A.SF" is skipped, while "META-INF/x/A.SF" is kept
            // because a slash follows position 9.
            if (u.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || (u.startsWith("META-INF/") && u.indexOf('/', 9) < 0 && (u.endsWith(".SF") || u.endsWith(".RSA") || u.endsWith(".DSA") || u.endsWith(".EC"))))
                continue;
            Path out = dir.resolve(n);
            if (!written.add(out)) continue;                 // first writer wins (duplicates are identical copies)
            // The path is recorded before copying, so a file whose copy fails is still cleaned up
            // by the next run.
            synchronized (listWriter) { listWriter.write(out + "\n"); }
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    // ---------------------------------------------------------------- resource rewrites for aapt 1

    static final Pattern MACRO_DEF = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    /**
     * Group 1 keeps the attributes, so <id name="a"/> or <id name="a"></id> becomes <item
     * type="id" name="a"/>.
     */
    static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)(/>|>\\s*</id>)");
    /**
     * Groups: the opening tag, the body and the closing tag, so only the body is rewritten.
     */
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * One attr element, self-closing or with children, with its indentation and newline, so a
     * dropped attr leaves no blank line.
     */
    static final Pattern ATTR_EL = Pattern.compile("[ \\t]*<attr\\b([^>]*?)(/>|>.*?</attr>)([ \\t]*\\r?\\n)?", Pattern.DOTALL);
    static final Pattern NAME_ATTR = Pattern.compile("\\bname\\s*=\\s*\"([^\"]*)\"");
    static final Pattern FORMAT_ATTR = Pattern.compile("\\s+format\\s*=\\s*\"[^\"]*\"");
    /**
     * A dimen holding a percentage, e.g. <dimen name="w">50%p</dimen> becomes <item type="dimen"
     * name="w">50%p</item>.
     */
    static final Pattern PCT_DIMEN = Pattern.compile("<dimen(\\s[^>]*)>(\\s*[-+]?[0-9.]+%p?\\s*)</dimen>");
    static final Pattern FWD_ID = Pattern.compile("(=\\s*[\"']\\s*)@id/");       // in attribute values

    /**
     * Only the start tag: group 1 holds the attributes, group 2 "/>" or ">".
     */
    static final Pattern ATTR_OPEN = Pattern.compile("<attr\\b([^>]*?)(/?>)");
    static final Pattern FORMAT_VALUE = Pattern.compile("\\bformat\\s*=\\s*\"([^\"]*)\"");
    /**
     * The order unionFormat sorts into, so one set of formats always gives one string; unknown
     * formats sort after all of these.
     */
    static final List<String> FORMAT_ORDER = List.of("reference", "string", "integer", "boolean", "color", "float", "dimension", "fraction", "enum", "flags");

    /** What the rewrites need from all AARs: macro values, and the union of the formats each attr is declared with
     *  (two libraries declaring one attr with different formats stop aapt 1: both get the union). */
    static class Shared {
        /**
         * Macro name to value; TreeMap keeps save's output in a stable order.
         */
        final Map<String, String> macros = new TreeMap<>();
        /**
         * Attr name to the union of every format declared for it.
         */
        final Map<String, String> attrs = new TreeMap<>();
        /**
         * How many times a later declaration widened an attr's union; shown in the extraction log.
         */
        int conflicts;

        /**
         * Reads the XML files directly inside every values* folder of one res folder; deeper files
         * and other folders are not looked at.
         */
        void collect(Path res) throws IOException {
            if (!Files.isDirectory(res)) return;
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(res, "values*")) {
                for (Path d : ds) try (Stream<Path> s = Files.list(d)) {
                    for (Path f : (Iterable<Path>) s::iterator) {
                        if (!f.toString().endsWith(".xml")) continue;
                        String x = readText(f);
                        // A file that is not UTF-8 is skipped.
                        if (x == null) continue;
                        if (x.contains("<macro")) for (Matcher m = MACRO_DEF.matcher(x); m.find(); ) macros.put(m.group(1), m.group(2).trim());
                        for (Matcher m = ATTR_OPEN.matcher(x); m.find(); ) {
                            Matcher n = NAME_ATTR.matcher(m.group(1)), fm = FORMAT_VALUE.matcher(m.group(1));
                            // Only attrs with both a name and a format count; namespaced names
                            // such as "android:text" and bare references without format are
                            // skipped.
                            if (!n.find() || !fm.find() || n.group(1).contains(":")) continue;
                            String old = attrs.get(n.group(1)), u = unionFormat(old, fm.group(1));
                            // Counted only when the union grows: "color" seen first and then
                            // "reference" gives "reference|color" and one conflict.
                            if (old != null && !old.equals(u)) conflicts++;
                            attrs.put(n.group(1), u);
                        }
                    }
                }
            }
        }

        /**
         * Splits both sides on '|', trims, removes duplicates and sorts by FORMAT_ORDER:
         * "color|reference" with "dimension|reference" gives "reference|color|dimension". A null
         * first side counts as empty, so unionFormat(null, x) just normalizes x.
         */
        static String unionFormat(String a, String b) {
            Set<String> f = new HashSet<>();
            for (String x : ((a == null ? "" : a) + "|" + b).split("\\|")) if (!x.isBlank()) f.add(x.trim());
            List<String> l = new ArrayList<>(f);
            l.sort(Comparator.comparingInt(x -> FORMAT_ORDER.indexOf(x) < 0 ? 99 : FORMAT_ORDER.indexOf(x)));
            return String.join("|", l);
        }

        /**
         * The "macro." and "attr." prefixes let load put each key back into its map.
         */
        void save(Path f) throws IOException {
            Properties p = new Properties();
            macros.forEach((k, v) -> p.setProperty("macro." + k, v));
            attrs.forEach((k, v) -> p.setProperty("attr." + k, v));
            try (Writer w = Files.newBufferedWriter(f)) { p.store(w, null); }
        }

        /**
         * A missing file gives an empty Shared.
         */
        static Shared load(Path f) throws IOException {
            Shared sh = new Shared();
            if (!Files.isRegularFile(f)) return sh;
            Properties p = new Properties();
            try (Reader r = Files.newBufferedReader(f)) { p.load(r); }
            for (String k : p.stringPropertyNames())
                (k.startsWith("macro.") ? sh.macros : sh.attrs).put(k.substring(k.indexOf('.') + 1), p.getProperty(k));
            return sh;
        }
    }

    /** Gives an attr declared with a format the union of the formats the AARs declare it with. */
    static String unifyAttrFormats(String x, Map<String, String> attrs) {
        // Rewrites an attr's format only when the union u contains the tag's own formats and is
        // larger than them. A tag with format="color" and u="reference|color" becomes
        // format="reference|color"; a tag adding "string", which u lacks, is left unchanged.
        Matcher m = ATTR_OPEN.matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher n = NAME_ATTR.matcher(m.group(1)), fm = FORMAT_VALUE.matcher(m.group(1));
            String rep = m.group();
            String u = n.find() && fm.find() ? attrs.get(n.group(1)) : null;
            // (formats the app adds to a library's attr are left to aapt)
            if (u != null && Shared.unionFormat(u, fm.group(1)).equals(u) && !Shared.unionFormat(null, fm.group(1)).equals(u))
                rep = "<attr" + m.group(1).substring(0, fm.start()) + "format=\"" + u + "\"" + m.group(1).substring(fm.end()) + m.group(2);
            // quoteReplacement keeps any '$' or '\' in the tag literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String expandMacro(String name, Map<String, String> macros, int depth) {
        // Undefined names and chains deeper than 20 stop the build, which also ends cyclic macros.
        String v = macros.get(name);
        if (v == null || depth > 20) die("undefined or cyclic macro @macro/" + name);
        Matcher m = MACRO_REF.matcher(v);
        // Only a value that is wholly another macro reference is followed: a to "@macro/b" and b
        // to "@string/x" gives "@string/x"; a value with other text is returned unchanged.
        if (m.matches()) return expandMacro(m.group(1), macros, depth + 1);
        return v;
    }

    static String rewriteValues(String x, Shared sh) {
        // Definitions are removed first, so later rewrites never see them; each contains() check
        // avoids regex work on files without that tag.
        if (x.contains("<macro")) x = MACRO_DEF.matcher(x).replaceAll("");
        if (x.contains("<attr")) x = unifyAttrFormats(x, sh.attrs);
        // ID_TAG needs whitespace after "<id", so tags that only begin with those letters are not
        // touched.
        if (x.contains("<id")) x = ID_TAG.matcher(x).replaceAll("<item type=\"id\"$1/>");
        if (x.contains("<declare-styleable")) {
            Matcher m = STYLEABLE.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + fixStyleable(m.group(2)) + m.group(3)));
            m.appendTail(sb);
            x = sb.toString();
        }
        if (x.contains("%</dimen>") || x.contains("%p</dimen>")) x = PCT_DIMEN.matcher(x).replaceAll("<item type=\"dimen\"$1>$2</item>");
        return x;
    }

    // repeated attrs are dropped; format= is dropped from android: attrs
    static String fixStyleable(String body) {
        // Within one declare-styleable, the first attr of each name is kept and later ones
        // removed; android: attrs keep their tag but lose any format, e.g. <attr
        // name="android:text" format="string"/> becomes <attr name="android:text"/>.
        Set<String> seen = new HashSet<>();
        Matcher m = ATTR_EL.matcher(body);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Matcher nm = NAME_ATTR.matcher(m.group(1));
            // An attr without a name counts as "", so a second nameless one is removed too.
            String name = nm.find() ? nm.group(1) : "";
            String rep;
            if (!seen.add(name)) rep = "";
            else if (name.startsWith("android:")) rep = m.group().replaceFirst("<attr\\b[^>]*?(?=/?>)", Matcher.quoteReplacement("<attr" + FORMAT_ATTR.matcher(m.group(1)).replaceAll("")));
            else rep = m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement(rep));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String rewriteCommon(String x, boolean values, Shared sh) {
        // Values files get the values rewrites; every other XML file gets the forward @id rewrite
        // instead, never both.
        if (values) x = rewriteValues(x, sh);
        else if (x.contains("@id/")) x = FWD_ID.matcher(x).replaceAll("$1@+id/");
        if (x.contains("@macro/")) {
            Matcher m = MACRO_REF.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(expandMacro(m.group(1), sh.macros, 0)));
            m.appendTail(sb);
            x = sb.toString();
        }
        // Matches the navigation folders becoming xml folders, so references to graphs still
        // resolve.
        if (x.contains("@navigation/")) x = x.replace("@navigation/", "@xml/");
        return x;
    }

    /** In-place rewrite of an extracted AAR res dir; navigation* folders become xml*. */
    static void rewriteResDir(Path res, Shared sh) throws IOException {
        // An AAR without resources has no res folder and is skipped.
        if (!Files.isDirectory(res)) return;
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) { dirs = s.filter(Files::isDirectory).collect(Collectors.toList()); }
        for (Path d : dirs) {
            String dn = d.getFileName().toString();
            boolean values = dn.startsWith("values");
            try (Stream<Path> s = Files.list(d)) {
                for (Path f : (Iterable<Path>) s::iterator) {
                    if (!f.toString().endsWith(".xml")) continue;
                    // Files that are not UTF-8 are left as they are.
                    String x = readText(f), y = x == null ? null : rewriteCommon(x, values, sh);
                    // Only changed files are written, so untouched files keep their content and
                    // dates.
                    if (y != null && !y.equals(x)) Files.writeString(f, y);
                }
            }
            // Files are moved after the rewrite above, into the xml folder with the same
            // qualifiers: navigation-v21 goes to xml-v21; Files.move without options fails if that
            // folder already has a file of the same name.
            if (dn.equals("navigation") || dn.startsWith("navigation-")) {
                Path to = res.resolve("xml" + dn.substring("navigation".length()));
                Files.createDirectories(to);
                try (Stream<Path> s = Files.list(d)) {
                    for (Path f : (Iterable<Path>) s::iterator) Files.move(f, to.resolve(f.getFileName()));
                }
                Files.delete(d);
            }
        }
    }

    // ---------------------------------------------------------------- app res and manifest

    static String stageAppRes(String aarStamp) throws Exception {
        // The stamp holds the source path, a hash of the AAR stamp (the rewrite uses the AARs'
        // shared values) and each file's relative path, size and date, in sorted order.
        Path src = abs(opt.get("res")), dst = work.resolve("res-app");
        StringBuilder sb = new StringBuilder(src + "\n" + sha(aarStamp) + "\n");
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(src)) try (Stream<Path> s = Files.walk(src)) {
            // Files whose names start with '.' are not staged.
            s.filter(Files::isRegularFile).filter(p -> !p.getFileName().toString().startsWith(".")).sorted().forEach(files::add);
        }
        for (Path f : files) sb.append(src.relativize(f)).append(' ').append(fileKey(f)).append('\n');
        String stamp = sb.toString();
        Path stampFile = work.resolve("res-app.stamp");
        if (stamp.equals(readOr(stampFile, null)) && Files.isDirectory(dst)) return stamp;
        Files.deleteIfExists(stampFile);
        // The old staging folder is deleted, so files removed from res do not stay.
        deleteTree(dst);
        Files.createDirectories(dst);
        // The libraries' shared values come from the saved file; the app's own macros are added
        // over them, so the app's value wins for a shared name.
        Shared sh = Shared.load(aarDir.resolve("shared.properties"));
        Shared own = new Shared();
        own.collect(src);
        sh.macros.putAll(own.macros);
        List<String> nav = new ArrayList<>();
        for (Path f : files) {
            Path rel = src.relativize(f);
            if (rel.getNameCount() != 2) { log("warning: skipped " + f); continue; }
            String dn = rel.getName(0).toString(), fn = rel.getFileName().toString();
            if (dn.equals("navigation") || dn.startsWith("navigation-")) {
                dn = "xml" + dn.substring("navigation".length());
                // A graph would overwrite an app xml file of the same name, so such a clash stops
                // the build.
                if (Files.exists(src.resolve(dn).resolve(fn))) die("res/" + rel + " clashes with res/" + dn + "/" + fn);
                // Only graphs in the unqualified navigation folder are listed, by name without
                // extension: nav_main.xml gives nav_main; writeRClasses builds R.navigation from
                // this list.
                if (rel.getName(0).toString().equals("navigation")) nav.add(fn.replaceAll("\\..*$", ""));
            }
            Path out = dst.resolve(dn).resolve(fn);
            Files.createDirectories(out.getParent());
            // Non-XML files, and XML that is not UTF-8, are copied byte for byte.
            String x = fn.endsWith(".xml") ? readText(f) : null;
            if (x != null) Files.writeString(out, rewriteCommon(x, dn.startsWith("values"), sh));
            else Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(work.resolve("navigation.txt"), nav);
        Files.writeString(stampFile, stamp);
        log("staged " + files.size() + " app resource files" + (nav.isEmpty() ? "" : ", " + nav.size() + " navigation graphs"));
        return stamp;
    }

    /** The manifest given to aapt and Robolectric: package attribute added when missing, ${applicationId} replaced. */
    static Path stageManifest() throws IOException {
        Path src = abs(opt.get("manifest"));
        String x;
        if (Files.isRegularFile(src)) x = Files.readString(src);
        else {
            log("warning: " + src + " not found; using an empty manifest");
            // A missing manifest is replaced by one with an empty application element, so the
            // later steps still run.
            x = "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\">\n    <application/>\n</manifest>\n";
        }
        Matcher m = Pattern.compile("<manifest\\b[^>]*>").matcher(x);
        if (!m.find()) die("no <manifest> element in " + src);
        if (!Pattern.compile("\\spackage\\s*=").matcher(m.group()).find())
            x = x.substring(0, m.start()) + "<manifest package=\"" + appPackage + "\"" + x.substring(m.start() + 9);
        x = x.replace("${applicationId}", appPackage);
        Path out = work.resolve("AndroidManifest.xml");
        // Written only when changed; runAapt's stamp hashes the manifest's content.
        writeIfChanged(out, x);
        return out;
    }

    // ---------------------------------------------------------------- framework-ext.apk

    static final Pattern SPEC = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/(\\S+): flags");

    /**
     * Builds an apk of package "android" that declares the public android.R resources of the
     * android-all jar which framework-res.apk lacks, each with its android.R id, so aapt can
     * resolve those newer android: references. The stamp covers the tool and both inputs.
     */
    static String frameworkExt() throws Exception {
        Path jar = abs(opt.get("android-all"));
        if (!Files.isRegularFile(jar)) die("android-all jar not found: " + jar);
        String stamp = "v" + VERSION + " " + toolHash + " " + fileKey(jar) + " " + fileKey(FRAMEWORK_RES);
        Path apk = work.resolve("framework-ext.apk"), stampFile = work.resolve("framework-ext.stamp");
        if (stamp.equals(readOr(stampFile, null)) && Files.isRegularFile(apk)) return stamp;
        Files.deleteIfExists(stampFile);
        long t = System.nanoTime();
        // what framework-res.apk (API 29) has: names, type ids and entry counts
        Set<String> have = new HashSet<>();
        Map<String, Integer> typeIds = new HashMap<>();
        Map<Integer, Integer> typeCounts = new HashMap<>();
        // aapt dump counts types from 0, while resource ids count them from 1, hence the +1 below:
        // "type 0 ... entryCount=1500" stores 1500 for type id 1.
        Pattern typeLine = Pattern.compile("^\\s+type (\\d+) configCount=\\d+ entryCount=(\\d+)");
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK_RES.toString()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = typeLine.matcher(l);
                if (m.find()) { typeCounts.put(Integer.parseInt(m.group(1)) + 1, Integer.parseInt(m.group(2))); continue; }
                if (!l.contains("spec resource")) continue;
                m = SPEC.matcher(l);
                if (!m.find()) continue;
                int id = (int) Long.parseLong(m.group(1), 16);
                // Dots become underscores to match the Java field names of android.R, e.g. style
                // Theme.Material is keyed style/Theme_Material.
                have.add(m.group(2) + "/" + m.group(3).replace('.', '_'));
                // The type byte of the id: 0x0101000a gives attr type id 0x01.
                typeIds.put(m.group(2), (id >> 16) & 0xff);
            }
        }
        // A failed dump, or one with no resources, stops the build.
        if (p.waitFor() != 0 || have.isEmpty()) die("aapt dump resources " + FRAMEWORK_RES + " failed");
        // what android.R of the android-all jar has (the public API-35 symbols with their ids)
        Map<String, TreeMap<Integer, String>> missing = new TreeMap<>();
        int count = 0;
        List<String> skipped = new ArrayList<>();
        // The null parent means android.R comes only from the android-all jar, not from this
        // tool's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{jar.toUri().toURL()}, null)) {
            Class<?> r = Class.forName("android.R", false, cl);
            for (Class<?> c : r.getDeclaredClasses()) {
                String type = c.getSimpleName();
                // Styleables are int arrays, not resources with ids.
                if (type.equals("styleable")) continue;
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    // Only static int fields are resource ids.
                    if (!Modifier.isStatic(mod) || f.getType() != int.class) continue;
                    int id = f.getInt(null);
                    String key = type + "/" + f.getName();
                    // Symbols framework-res already has are left out.
                    if (have.contains(key)) continue;
                    Integer tid = typeIds.get(type);
                    // staged types (e.g. attrs in 0x01b7....) cannot share a type id with aapt 1
                    if ((id >>> 24) != 1 || tid == null || tid != ((id >> 16) & 0xff)) { skipped.add(key); continue; }
                    // Grouped by type and sorted by id, so public.xml lists ids in order.
                    missing.computeIfAbsent(type, k -> new TreeMap<>()).put(id, f.getName());
                    count++;
                }
            }
        }
        // framework-ext comes first in the -I list: each of its types must have at least framework-res's entry count,
        // because ResTable bounds bag look-ups by the first package's count
        Map<String, Integer> pads = new TreeMap<>();
        // A type whose highest missing entry index lies below framework-res's count gets one pad
        // entry at that count: with 1500 attrs in framework-res and missing attrs up to index
        // 1400, a pad with id 0x010105dc is added. A type with no missing symbols always gets one.
        for (Map.Entry<String, Integer> ty : typeIds.entrySet()) {
            int n = typeCounts.getOrDefault(ty.getValue(), 0);
            TreeMap<Integer, String> have2 = missing.get(ty.getKey());
            int max = have2 == null ? -1 : have2.lastKey() & 0xffff;
            if (max < n) pads.put(ty.getKey(), 0x01000000 | (ty.getValue() << 16) | n);
        }
        for (Map.Entry<String, Integer> e : pads.entrySet())
            missing.computeIfAbsent(e.getKey(), k -> new TreeMap<>()).put(e.getValue(), "androidprep_pad");
        Arsc arsc = new Arsc();
        try (ZipFile z = new ZipFile(jar.toFile())) {
            ZipEntry e = z.getEntry("resources.arsc");
            // A jar without resources.arsc leaves arsc empty, and every attr gets the generic
            // definition.
            if (e != null) try (InputStream in = z.getInputStream(e)) { arsc.parse(in.readAllBytes()); }
        } catch (RuntimeException e) {
            log("warning: cannot read resources.arsc of " + jar.getFileName() + " (" + e + "); framework attrs get a generic format");
        }
        Path dir = work.resolve("framework-ext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        StringBuilder defs = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (Map.Entry<String, TreeMap<Integer, String>> e : missing.entrySet()) {
            String type = e.getKey();
            for (Map.Entry<Integer, String> f : e.getValue().entrySet()) {
                // The name comes from the arsc by id, which keeps the dotted style names; without
                // it, a style field's underscores are turned back into dots, so Theme_X_Y becomes
                // Theme.X.Y.
                String name = arsc.names.getOrDefault(f.getKey(), type.equals("style") ? f.getValue().replace('_', '.') : f.getValue());
                if (f.getValue().equals("androidprep_pad")) name = f.getValue();
                // Attrs get their API 35 definition, other types a placeholder; public.xml pins
                // each one to its android.R id.
                defs.append("  ").append(type.equals("attr") ? attrDefinition(name, f.getKey(), arsc) : definition(type, name)).append('\n');
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, f.getKey()));
            }
        }
        Files.writeString(dir.resolve("res/values/ext.xml"), defs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.deleteIfExists(apk);
        aapt(List.of("package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-F", apk.toString()), "framework-ext");
        Files.writeString(stampFile, stamp);
        log(String.format("framework-ext.apk: %d public framework symbols newer than API 29 (%s)%s (%.1f s)", count,
                missing.entrySet().stream().map(e -> e.getKey() + " " + (e.getValue().size() - (pads.containsKey(e.getKey()) ? 1 : 0)))
                        .filter(x -> !x.endsWith(" 0")).collect(Collectors.joining(", ")),
                skipped.isEmpty() ? "" : "; " + skipped.size() + " in staged types left out", (System.nanoTime() - t) / 1e9));
        return stamp;
    }

    /**
     * Enum and flag names that match these words are left out of generated attrs.
     */
    static final Set<String> JAVA_KEYWORDS = Set.of("abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class",
            "const", "continue", "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for", "goto", "if",
            "implements", "import", "instanceof", "int", "interface", "long", "native", "new", "package", "private", "protected", "public",
            "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try",
            "void", "volatile", "while", "true", "false", "null");
    /**
     * Index i names bit i of an attr's format value; enum and flag are bits 16 and 17 and are read
     * on their own.
     */
    static final String[] FORMATS = {"reference", "string", "integer", "boolean", "color", "float", "dimension", "fraction"};

    /** An attr as API 35 defines it (format, enum or flag values), from the android-all resources.arsc. */
    static String attrDefinition(String name, int id, Arsc arsc) {
        // The bag entry keyed 0x01000000 holds the format bits; an attr without a bag or that
        // entry gets the generic definition.
        Map<Integer, Integer> bag = arsc.bags.get(id);
        Integer fmt = bag == null ? null : bag.get(0x01000000);
        if (fmt == null) return definition("attr", name);
        List<String> f = new ArrayList<>();
        // A format value of 0x11 sets bits 0 and 4 and gives "reference|color".
        for (int i = 0; i < FORMATS.length; i++) if ((fmt & (1 << i)) != 0) f.add(FORMATS[i]);
        StringBuilder sb = new StringBuilder("<attr name=\"" + name + "\"");
        if (!f.isEmpty()) sb.append(" format=\"").append(String.join("|", f)).append('"');
        boolean isEnum = (fmt & 0x10000) != 0, isFlag = (fmt & 0x20000) != 0;
        List<String> kids = new ArrayList<>();
        if (isEnum || isFlag)
            for (Map.Entry<Integer, Integer> e : bag.entrySet()) {
                // Other keys are ids of the value names, looked up in arsc.names; a name not found
                // is left out.
                if ((e.getKey() >>> 16) == 0x0100) continue;               // ^type, ^min, ^max, ^l10n
                String n = arsc.names.get(e.getKey());
                if (n == null || JAVA_KEYWORDS.contains(n)) continue;       // aapt 1 rejects e.g. <enum name="default">
                // Enum values are written in decimal, flag values as eight hex digits.
                kids.add(isEnum ? "<enum name=\"" + n + "\" value=\"" + e.getValue() + "\"/>"
                        : String.format("<flag name=\"%s\" value=\"0x%08x\"/>", n, e.getValue()));
            }
        // With no children the attr is a self-closing tag with its formats, or the generic
        // definition when it has no formats either.
        if (kids.isEmpty()) return f.isEmpty() ? definition("attr", name) : sb + "/>";
        return sb + ">" + String.join("", kids) + "</attr>";
    }

    /** Names and bags (attr formats, enum and flag values) of package 0x01, default configuration, from a resources.arsc. */
    static class Arsc {
        /**
         * Resource id to entry name, and resource id to its bag (key id to value data) in file
         * order.
         */
        final Map<Integer, String> names = new HashMap<>();
        final Map<Integer, LinkedHashMap<Integer, Integer>> bags = new HashMap<>();

        void parse(byte[] b) {
            java.nio.ByteBuffer bb = java.nio.ByteBuffer.wrap(b).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            // Every chunk starts with a 16-bit type, a 16-bit header size and a 32-bit total size;
            // the loop steps from chunk to chunk by that size.
            int size = bb.getInt(4);
            for (int p = bb.getShort(2) & 0xffff; p < size; p += bb.getInt(p + 4))
                if ((bb.getShort(p) & 0xffff) == 0x0200 && bb.getInt(p + 8) == 1) pkg(bb, p);
        }

        static List<String> pool(java.nio.ByteBuffer bb, int p) {
            // Pool header: string count at 8, flags at 16, start of the string data at 20; the
            // offset table follows the header.
            int count = bb.getInt(p + 8), flags = bb.getInt(p + 16), start = bb.getInt(p + 20), hs = bb.getShort(p + 2) & 0xffff;
            List<String> l = new ArrayList<>(count);
            for (int i = 0; i < count; i++) {
                int o = p + start + bb.getInt(p + hs + 4 * i);
                if ((flags & 0x100) != 0) {                      // UTF-8: char count, then byte count
                    // A UTF-8 string first holds its length in characters, one byte or two when
                    // the high bit is set, which is skipped; its byte length follows in the same
                    // form.
                    o += (bb.get(o) & 0x80) != 0 ? 2 : 1;
                    int len = bb.get(o) & 0xff;
                    // A two-byte length joins seven bits with the next byte: bytes 0x85 0x10 give
                    // (0x05 << 8) | 0x10 = 1296.
                    if ((len & 0x80) != 0) { len = ((len & 0x7f) << 8) | (bb.get(o + 1) & 0xff); o += 2; } else o++;
                    byte[] s = new byte[len];
                    bb.get(o, s);
                    l.add(new String(s, StandardCharsets.UTF_8));
                } else {
                    int len = bb.getShort(o) & 0xffff;
                    o += 2;
                    // A UTF-16 length takes one 16-bit unit, or two when the high bit is set,
                    // joining fifteen bits with the next unit.
                    if ((len & 0x8000) != 0) { len = ((len & 0x7fff) << 16) | (bb.getShort(o) & 0xffff); o += 2; }
                    char[] c = new char[len];
                    for (int k = 0; k < len; k++) c[k] = bb.getChar(o + 2 * k);
                    l.add(new String(c));
                }
            }
            return l;
        }

        void pkg(java.nio.ByteBuffer bb, int p) {
            int end = p + bb.getInt(p + 4);
            // The key-string pool's offset sits in the package header after the id, the 256-byte
            // name, the type-strings offset and the last public type.
            List<String> keys = pool(bb, p + bb.getInt(p + 12 + 256 + 8));
            // Child chunks start after the package header; only type chunks (0x0201) are read, so
            // type specs and string pools are skipped.
            for (int q = p + (bb.getShort(p + 2) & 0xffff); q < end; q += bb.getInt(q + 4))
                if ((bb.getShort(q) & 0xffff) == 0x0201) type(bb, q, keys);
        }

        void type(java.nio.ByteBuffer bb, int q, List<String> keys) {
            // Type chunk header: type id at 8, flags at 9, entry count at 12, start of entries at
            // 16 and the configuration at 20, which begins with its own size.
            int hs = bb.getShort(q + 2) & 0xffff, tid = bb.get(q + 8) & 0xff, flags = bb.get(q + 9) & 0xff;
            int count = bb.getInt(q + 12), start = bb.getInt(q + 16), cfg = q + 20, cfgSize = bb.getInt(cfg);
            // Any non-zero byte in the configuration marks a qualified variant, which is skipped.
            for (int k = 4; k < cfgSize; k++) if (bb.get(cfg + k) != 0) return;      // default configuration only
            for (int i = 0; i < count; i++) {
                int idx = i, off;
                // Three offset tables: flag 1 gives 16-bit index and offset/4 pairs, flag 2 gives
                // 16-bit offsets/4 with 0xffff for no entry, otherwise 32-bit offsets with -1 for
                // no entry.
                if ((flags & 1) != 0) { idx = bb.getShort(q + hs + 4 * i) & 0xffff; off = (bb.getShort(q + hs + 4 * i + 2) & 0xffff) * 4; }
                else if ((flags & 2) != 0) { int o = bb.getShort(q + hs + 2 * i) & 0xffff; if (o == 0xffff) continue; off = o * 4; }
                else { off = bb.getInt(q + hs + 4 * i); if (off == -1) continue; }
                int e = q + start + off, esize = bb.getShort(e) & 0xffff, eflags = bb.getShort(e + 2) & 0xffff;
                // Type id 1 and entry index 0x20 give 0x01010020.
                int id = 0x01000000 | (tid << 16) | idx;
                if ((eflags & 8) != 0) { names.put(id, keys.get(esize)); continue; }     // compact entry: key in the size field
                // The key index is the 32-bit word after the entry's size and flags.
                names.put(id, keys.get(bb.getInt(e + 4)));
                // Flag 1 marks a bag; its count is at 12, and its items start at the entry's size,
                // 12 bytes each, with the name id first and the value data 8 bytes in.
                if ((eflags & 1) == 0) continue;
                LinkedHashMap<Integer, Integer> m = new LinkedHashMap<>();
                for (int k = 0, n = bb.getInt(e + 12); k < n; k++) m.put(bb.getInt(e + esize + 12 * k), bb.getInt(e + esize + 12 * k + 8));
                bags.put(id, m);
            }
        }
    }

    /**
     * Placeholder values that aapt accepts for each type; public.xml gives them their ids.
     */
    static String definition(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "string": return "<string name=\"" + name + "\">" + name + "</string>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">0%</item>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "plurals": return "<plurals name=\"" + name + "\"><item quantity=\"other\">" + name + "</item></plurals>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "drawable": case "mipmap": return "<item type=\"" + type + "\" name=\"" + name + "\">#00000000</item>";
            default: return "<item type=\"" + type + "\" name=\"" + name + "\">@null</item>";
        }
    }

    // ---------------------------------------------------------------- aapt and R classes

    static boolean runAapt(List<Path> aars, Map<Path, String> names, Path manifest, String inputs) throws Exception {
        Path resApp = work.resolve("res-app"), apk = work.resolve("resources.ap_"), rTxt = work.resolve("R.txt");
        // One aapt run over the staged app resources and then every AAR's res folder, in the order
        // of aars, with overlays added automatically.
        List<String> cmd = new ArrayList<>(List.of("package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "--custom-package", appPackage, "-S", resApp.toString()));
        List<Path> libRes = new ArrayList<>();
        for (Path a : aars) {
            Path d = aarDir.resolve(names.get(a));
            // AARs without resources are not passed; libRes lists the others, and only they get
            // library R classes.
            if (hasChildren(d.resolve("res"))) { cmd.add("-S"); cmd.add(d.resolve("res").toString()); libRes.add(d); }
        }
        // App assets are the assets folder next to the res folder.
        Path appAssets = abs(opt.get("res")).resolveSibling("assets");
        StringBuilder assetKey = new StringBuilder();
        if (hasChildren(appAssets)) {
            cmd.add("-A"); cmd.add(appAssets.toString());
            // Asset sizes and dates go into the stamp, so changed assets rerun aapt.
            try (Stream<Path> s = Files.walk(appAssets)) { s.filter(Files::isRegularFile).sorted().forEach(f -> assetKey.append(fileKey(f)).append('\n')); }
        }
        for (Path a : aars) {
            Path d = aarDir.resolve(names.get(a)).resolve("assets");
            if (hasChildren(d)) { cmd.add("-A"); cmd.add(d.toString()); }
        }
        // framework-ext.apk comes before framework-res.apk (see the pad entries in frameworkExt);
        // -J writes R.java into aapt-gen and --output-text-symbols writes R.txt into work.
        cmd.addAll(List.of("-I", work.resolve("framework-ext.apk").toString(), "-I", FRAMEWORK_RES.toString(),
                "-m", "-J", work.resolve("aapt-gen").toString(), "--output-text-symbols", work.toString(), "-F", apk.toString()));
        // The stamp covers the options, the full command, the earlier stages' stamps, the
        // manifest's content, the asset keys and the tool hash.
        String stamp = "v" + VERSION + "\n" + opt + "\n" + cmd + "\n" + sha(inputs) + "\n" + sha(Files.readString(manifest)) + "\n" + assetKey
                + toolHash + "\n";
        Path stampFile = work.resolve("aapt.stamp");
        Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Skips the run only when the stamp matches and both resources.ap_ and the app's R.java
        // exist; false makes main log "up to date".
        if (stamp.equals(readOr(stampFile, null)) && Files.isRegularFile(apk) && Files.isRegularFile(appR))
            return false;
        Files.deleteIfExists(stampFile);
        long t = System.nanoTime();
        // Old outputs are removed first, so output from an earlier run is never read as this
        // run's.
        deleteTree(work.resolve("aapt-gen"));
        Files.createDirectories(work.resolve("aapt-gen"));
        Files.deleteIfExists(rTxt);
        aapt(cmd, "aapt");
        double ta = (System.nanoTime() - t) / 1e9;
        int[] n = writeRClasses(libRes);
        // The stamp is written only after the R classes are.
        Files.writeString(stampFile, stamp);
        log(String.format("aapt %.1f s; R classes: app, %d extra packages, %d library packages (%.1f s)", ta, n[0], n[1], (System.nanoTime() - t) / 1e9));
        return true;
    }

    static int[] writeRClasses(List<Path> libDirs) throws IOException {
        // Relative paths of the R.java files written in this run; used at the end to delete ones
        // no longer produced.
        Set<String> outputs = new TreeSet<>();
        // merged symbols
        Map<String, String> merged = new HashMap<>();
        Set<String> types = new TreeSet<>();
        Path rTxt = work.resolve("R.txt");
        for (String l : Files.isRegularFile(rTxt) ? Files.readAllLines(rTxt) : List.<String>of()) {
            // An R.txt line is "int attr name 0x7f010000" or "int[] styleable Name { ... }"; the
            // limit of 4 keeps an array's body in one part.
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            types.add(p[1]);
            // Only int lines go into merged, keyed "type/name"; types records every type seen,
            // styleable included.
            if (p[0].equals("int")) merged.put(p[1] + "/" + p[2], p[3]);
        }
        // app R: nested classes made non-final (extra packages extend them), R.navigation added
        String appPath = appPackage.replace('.', '/') + "/R.java";
        Path aaptR = work.resolve("aapt-gen").resolve(appPath);
        // Dropping final from the nested classes lets the extra packages' R classes extend them.
        String r = Files.isRegularFile(aaptR) ? Files.readString(aaptR).replace("public static final class ", "public static class ")
                : "package " + appPackage + ";\n\npublic final class R {\n}\n";      // aapt writes none when there are no resources
        List<String> nav = Files.isRegularFile(work.resolve("navigation.txt")) ? Files.readAllLines(work.resolve("navigation.txt")) : List.of();
        if (!nav.isEmpty()) {
            StringBuilder sb = new StringBuilder("    public static class navigation {\n");
            for (String g : nav) {
                // Graphs were staged as xml resources, so their ids are looked up under xml; a
                // graph aapt did not produce gets no field.
                String v = merged.get("xml/" + g);
                if (v != null) sb.append("        public static final int ").append(g).append("=").append(v).append(";\n");
            }
            sb.append("    }\n");
            // Inserted before the last '}', the end of class R.
            int end = r.lastIndexOf('}');
            r = r.substring(0, end) + sb + r.substring(end);
            types.add("navigation");
        }
        writeIfChanged(gen.resolve(appPath), r);
        outputs.add(appPath);
        // extra packages: subclasses of the app's R classes
        int extra = 0;
        Set<String> extraPkgs = new LinkedHashSet<>();
        // Colon-separated; blank entries and the app package itself are ignored, and a package
        // listed twice is written once.
        for (String e : opt.getOrDefault("extra-packages", "").split(":")) if (!e.isBlank() && !e.trim().equals(appPackage)) extraPkgs.add(e.trim());
        for (String pkg : extraPkgs) {
            // R_app names the app's classes outside R, where the nested class "id" would hide a package "id..."
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Resources of " + appPackage + " (generated by AndroidPrep). */\npublic final class R {\n    private R() {}\n");
            // Each type chains pkg.R.ty to R_app.ty_ to the app's R.ty, so pkg.R.string.title
            // inherits the app's value.
            for (String ty : types) sb.append("    public static class ").append(ty).append(" extends R_app.").append(ty).append("_ {}\n");
            sb.append("}\n\nclass R_app {\n");
            for (String ty : types) sb.append("    static class ").append(ty).append("_ extends ").append(appPackage).append(".R.").append(ty).append(" {}\n");
            sb.append("}\n");
            String path = pkg.replace('.', '/') + "/R.java";
            writeIfChanged(gen.resolve(path), sb.toString());
            outputs.add(path);
            extra++;
        }
        // library packages: R.txt of the AAR, ids from the merged R.txt, styleables sorted by the new ids
        Map<String, List<String>> libLines = new TreeMap<>();
        for (Path d : libDirs) {
            Path rt = d.resolve("R.txt"), mf = d.resolve("AndroidManifest.xml");
            // A library needs both R.txt and a manifest with a package attribute.
            if (!Files.isRegularFile(rt) || !Files.isRegularFile(mf)) continue;
            String mx = readText(mf);
            Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(mx == null ? "" : mx);
            if (!m.find()) continue;
            String pkg = m.group(1);
            // The app package and the extra packages already have their R classes.
            if (pkg.equals(appPackage) || extraPkgs.contains(pkg)) continue;
            List<String> lines = Files.readAllLines(rt);
            if (lines.stream().noneMatch(l -> !l.isBlank())) continue;
            // AARs sharing one package have their R.txt lines joined into one class.
            libLines.computeIfAbsent(pkg, k -> new ArrayList<>()).addAll(lines);
        }
        Set<String> missingIds = new TreeSet<>();
        for (Map.Entry<String, List<String>> e : libLines.entrySet()) {
            String pkg = e.getKey();
            Map<String, Map<String, String>> byType = new TreeMap<>();
            Map<String, List<String>> arrays = new TreeMap<>();     // styleable -> original values
            Map<String, Integer> children = new TreeMap<>();         // Styleable_attr -> original index
            for (String l : e.getValue()) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                if (p[0].equals("int[]")) {
                    // Braces and whitespace are removed and the rest split on commas, keeping the
                    // library's ids in their original order.
                    String body = p[3].replaceAll("[{}\\s]", "");
                    arrays.put(p[2], body.isEmpty() ? List.of() : Arrays.asList(body.split(",")));
                } else if (p[1].equals("styleable")) {
                    // An int styleable line is a child's index in its array, e.g. "int styleable
                    // View_padding 3".
                    children.put(p[2], Integer.parseInt(p[3].trim()));
                } else {
                    String v = merged.get(p[1] + "/" + p[2]);
                    if (v == null && p[1].equals("navigation")) v = merged.get("xml/" + p[2]);
                    // A symbol without a merged id is written as 0 and listed in the note below.
                    if (v == null) { v = "0"; missingIds.add(pkg + ".R." + p[1] + "." + p[2]); }
                    byType.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
                }
            }
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated by AndroidPrep from the library's R.txt with the app's ids. */\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, Map<String, String>> t : byType.entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey()).append("() {}\n");
                for (Map.Entry<String, String> f : t.getValue().entrySet())
                    sb.append("        public static final int ").append(f.getKey()).append(" = ").append(f.getValue()).append(";\n");
                sb.append("    }\n");
            }
            if (!arrays.isEmpty()) {
                sb.append("    public static final class styleable {\n        private styleable() {}\n");
                // each child goes to the longest styleable name it starts with (and whose size fits its index)
                Map<String, String[]> kids = new HashMap<>();  // styleable -> attr name per original index
                for (Map.Entry<String, Integer> c : children.entrySet()) {
                    String best = null;
                    for (String a : arrays.keySet())
                        if (c.getKey().startsWith(a + "_") && c.getValue() < arrays.get(a).size() && (best == null || a.length() > best.length())) best = a;
                    if (best == null) continue;
                    kids.computeIfAbsent(best, k -> new String[arrays.get(k).size()])[c.getValue()] = c.getKey().substring(best.length() + 1);
                }
                for (Map.Entry<String, List<String>> a : arrays.entrySet()) {
                    List<String> orig = a.getValue();
                    String[] attrs = kids.getOrDefault(a.getKey(), new String[orig.size()]);
                    List<long[]> ids = new ArrayList<>();    // {id, original index}
                    for (int i = 0; i < orig.size(); i++) {
                        long id = Long.decode(orig.get(i));
                        // android_ attrs keep the library's id; any other named attr takes its
                        // merged id, or keeps the library's and is noted when none exists.
                        if (attrs[i] != null && !attrs[i].startsWith("android_")) {
                            String v = merged.get("attr/" + attrs[i]);
                            if (v == null) missingIds.add(pkg + ".R.attr." + attrs[i]);
                            else id = Long.decode(v);
                        }
                        ids.add(new long[]{id, i});
                    }
                    // Sorted by id, so each index constant written below is the attr's position in
                    // the new array, which can differ from its original index.
                    ids.sort(Comparator.comparingLong(x -> x[0]));
                    sb.append("        public static final int[] ").append(a.getKey()).append(" = { ");
                    for (int i = 0; i < ids.size(); i++) sb.append(i == 0 ? "" : ", ").append(String.format("0x%x", ids.get(i)[0]));
                    sb.append(" };\n");
                    for (int i = 0; i < ids.size(); i++) {
                        String an = attrs[(int) ids.get(i)[1]];
                        // Slots whose child name is unknown keep their id but get no constant.
                        if (an != null) sb.append("        public static final int ").append(a.getKey()).append('_').append(an).append(" = ").append(i).append(";\n");
                    }
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            String path = pkg.replace('.', '/') + "/R.java";
            writeIfChanged(gen.resolve(path), sb.toString());
            outputs.add(path);
        }
        if (!missingIds.isEmpty()) log("note: " + missingIds.size() + " symbols of library R.txt files have no resource and are 0 (e.g. "
                + missingIds.iterator().next() + ")");
        // remove R.java files of an earlier run that are no longer produced
        Path list = work.resolve("gen.files");
        if (Files.isRegularFile(list))
            deleteFiles(Files.readAllLines(list).stream().filter(o -> !o.isEmpty() && !outputs.contains(o)).map(gen::resolve).collect(Collectors.toList()), Set.of(gen));
        Files.write(list, outputs);
        // Extra-package and library-package counts for the log.
        return new int[]{extra, libLines.size()};
    }

    static void writeTestConfig(Path manifest) throws IOException {
        // The settings Robolectric reads from com/android/tools/test_config.properties on the test
        // class path.
        String s = "# generated by AndroidPrep\n"
                + "android_merged_manifest=" + esc(manifest.toString()) + "\n"
                + "android_resource_apk=" + esc(work.resolve("resources.ap_").toString()) + "\n"
                + "android_custom_package=" + appPackage + "\n";
        writeIfChanged(testClasses.resolve("com/android/tools/test_config.properties"), s);
    }

    /**
     * Backslashes are escaped first, so those added for colons are not doubled.
     */
    static String esc(String s) { return s.replace("\\", "\\\\").replace(":", "\\:"); }

    // ---------------------------------------------------------------- helpers

    // harmless: framework-res.apk and framework-ext.apk share package 0x01
    static final Pattern AAPT_NOISE = Pattern.compile("entry index\\(\\d+\\) .*beyond type entryCount|ResTable_typeSpec entry count inconsistent|^\\s*$");

    static void aapt(List<String> args, String what) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.addAll(args);
        // stderr is merged into stdout, so one reader drains all output.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Closing stdin means aapt never waits for input.
        p.getOutputStream().close();
        List<String> out = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            // Lines matching AAPT_NOISE are dropped; the rest are printed indented after aapt
            // exits.
            for (String l; (l = r.readLine()) != null; ) if (!AAPT_NOISE.matcher(l).find()) out.add(l);
        }
        int rc = p.waitFor();
        for (String l : out) System.out.println("  " + l);
        // Any non-zero exit stops the build and names the step.
        if (rc != 0) die(what + " failed (exit " + rc + ")");
    }

    static List<Path> readList(String file) throws IOException {
        Path f = abs(file);
        if (!Files.isRegularFile(f)) { log("warning: " + f + " not found, no AARs"); return List.of(); }
        List<Path> l = new ArrayList<>();
        // The file holds one line of entries joined by the path separator; entries that are not
        // .aar files, such as jars, are skipped.
        for (String s : Files.readString(f).trim().split(File.pathSeparator)) {
            s = s.trim();
            if (s.isEmpty()) continue;
            Path p = abs(s);
            if (!p.toString().endsWith(".aar")) continue;
            // A listed AAR that does not exist stops the build; an AAR listed twice is kept once,
            // in its first position.
            if (!Files.isRegularFile(p)) die("AAR not found: " + p);
            if (!l.contains(p)) l.add(p);
        }
        return l;
    }

    static String fileKey(Path p) {
        try {
            BasicFileAttributes a = Files.readAttributes(p, BasicFileAttributes.class);
            // Path, size and modification time; a file that cannot be read gives "path|missing",
            // so a file appearing or disappearing still changes a stamp.
            return p + "|" + a.size() + "|" + a.lastModifiedTime().toMillis();
        } catch (IOException e) { return p + "|missing"; }
    }

    static boolean hasChildren(Path d) throws IOException {
        if (!Files.isDirectory(d)) return false;
        try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); }
    }

    static void writeIfChanged(Path f, String s) throws IOException {
        // Equal content leaves the file and its date alone, so later build steps see no change.
        if (s.equals(readOr(f, null))) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, s);
    }

    /** UTF-8 text, or null when the file is not UTF-8 (then it is passed on unchanged). */
    static String readText(Path f) throws IOException {
        try {
            return StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(Files.readAllBytes(f))).toString();
        } catch (java.nio.charset.CharacterCodingException e) {
            return null;
        }
    }

    static String readOr(Path f, String dflt) {
        // Any read error gives the default as well.
        try { return Files.isRegularFile(f) ? Files.readString(f) : dflt; } catch (IOException e) { return dflt; }
    }

    /** Deletes the files, then their folders that became empty (up to the given roots). */
    static void deleteFiles(List<Path> files, Set<Path> roots) throws IOException {
        Set<Path> dirs = new HashSet<>();
        for (Path f : files) {
            Files.deleteIfExists(f);
            // Collects the folders above each file up to, not including, a root; the climb stops
            // at a folder already collected.
            for (Path d = f.getParent(); d != null && !roots.contains(d) && dirs.add(d); d = d.getParent()) { }
        }
        List<Path> l = new ArrayList<>(dirs);
        // Deepest folders first, so a folder is emptied before its parent is tried.
        l.sort(Comparator.comparingInt(Path::getNameCount).reversed());
        for (Path d : l) {
            // Folders outside every root are never deleted, and one still holding files stays.
            if (roots.stream().noneMatch(d::startsWith)) continue;
            try { Files.deleteIfExists(d); } catch (DirectoryNotEmptyException e) { /* still used */ }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order puts each path's children before the path itself, so every folder is
            // empty when it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }

    static String sha(String s) throws Exception {
        byte[] h = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        // The first 12 bytes of the digest, as 24 hex characters.
        for (int i = 0; i < 12; i++) sb.append(String.format("%02x", h[i]));
        return sb.toString();
    }

    static String which(String cmd) {
        for (String d : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
            if (Files.isExecutable(Paths.get(d, cmd))) return d;
        return null;
    }

    /** This file, as given to the java launcher (source-file mode), so a changed tool reruns aapt. */
    static Path selfSource() {
        // Looks for the .java argument of the running java command; without one, the path relative
        // to the working folder is used.
        String[] a = ProcessHandle.current().info().arguments().orElse(new String[0]);
        for (String x : a) if (x.endsWith("AndroidPrep.java")) return abs(x);
        return abs("tools/AndroidPrep.java");
    }

    /**
     * Absolute and normalized, so equal files give equal paths in the stamps and lists.
     */
    static Path abs(String s) { return Paths.get(s).toAbsolutePath().normalize(); }

    static <T> List<T> concat(List<T> a, List<T> b) { List<T> l = new ArrayList<>(a); l.addAll(b); return l; }

    static void log(String s) { System.out.println("AndroidPrep: " + s); }

    static void die(String s) {
        System.err.println("AndroidPrep: ERROR: " + s);
        // Status 1 ends the whole run, including any threads still extracting.
        System.exit(1);
        throw new IllegalStateException(s);
    }
}
