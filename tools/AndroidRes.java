import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step of the Maven build (no Gradle, no Android SDK): run by exec-maven-plugin as
 * `java tools/AndroidRes.java key=value...` (JDK single-file source launch).
 *
 * 1. unpacks every AAR listed (in class-path order) in aarList/testAarList: classes.jar and libs/*.jar
 *    go into classes/testClasses, res/ is copied to work/aar-res/NAME with aapt2-only syntax rewritten
 *    for aapt v1 (id tags, macros, android: attrs re-declared with a format, duplicate styleable attrs);
 * 2. aapt pass 1 (symbols only) to learn which resources exist;
 * 3. writes values/public.xml pinning every resource of the committed R.java that exists;
 * 4. aapt pass 2 -> apk (resources.ap_) + R.txt; checks the committed ids were honoured;
 * 5. writes one R.java per library package holding exactly that AAR's R.txt symbols (like AGP's
 *    non-transitive library R classes), with the final ids. The app's own R is NOT generated.
 */
public class AndroidRes {
    static Map<String, String> cfg = new HashMap<>();
    static Path work, stub;
    static int swapA = 1;

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); cfg.put(a.substring(0, i), a.substring(i + 1)); }
        work = Paths.get(cfg.get("work"));
        long t0 = System.currentTimeMillis();
        deleteTree(work.resolve("aar")); deleteTree(work.resolve("aar-res")); deleteTree(work.resolve("app-res"));
        Path rOut = Paths.get(cfg.get("rOut"));
        deleteTree(rOut);
        Files.createDirectories(rOut);

        List<Path> main = readList(cfg.get("aarList"));
        List<Path> test = new ArrayList<>(readList(cfg.get("testAarList")));
        Set<String> mainNames = main.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        test.removeIf(p -> mainNames.contains(p.getFileName().toString()));

        List<Aar> aars = new ArrayList<>();
        for (Path p : main) aars.add(unpack(p, Paths.get(cfg.get("classes"))));
        for (Path p : test) unpack(p, Paths.get(cfg.get("testClasses")));

        // Resources: app res is copied (public.xml is added to the copy), library res rewritten for aapt v1.
        Map<String, String> macros = new HashMap<>();
        for (Aar a : aars) if (a.res != null) collectMacros(a.res, macros);
        Path appRes = work.resolve("app-res");
        copyRes(Paths.get(cfg.get("res")), appRes, macros);
        List<Path> resDirs = new ArrayList<>(List.of(appRes));
        for (Aar a : aars) if (a.res != null) {
            Path dst = work.resolve("aar-res").resolve(a.name);
            copyRes(a.res, dst, macros);
            resDirs.add(dst);
        }

        stub = frameworkStub(resDirs);

        // Pass 1: which resources exist, under their real names (R.java says Theme_Proto for style Theme.Proto).
        Path sym1 = work.resolve("symbols-pass1");
        deleteTree(sym1); Files.createDirectories(sym1);
        Path apk1 = work.resolve("pass1.ap_");
        aapt(resDirs, apk1, sym1);
        Map<String, String> realName = new HashMap<>();   // "style Theme_Proto" -> "Theme.Proto"
        Process dump = new ProcessBuilder(cfg.getOrDefault("aapt", "aapt"), "dump", "resources", apk1.toString()).redirectErrorStream(true).start();
        Matcher dm = Pattern.compile("spec resource 0x7f[0-9a-f]{6} [^:\\s]+:([a-z]+)/(\\S+): flags").matcher(new String(dump.getInputStream().readAllBytes()));
        while (dm.find()) realName.put(dm.group(1) + " " + dm.group(2).replaceAll("[.:-]", "_"), dm.group(2));
        dump.waitFor();

        // public.xml from the committed R.java, only for resources that exist.
        // aapt v1 insists that type 0x01 is attr ("First type is not attr!"), aapt2 numbers types otherwise
        // (anim 01, attr 04 ...). So aapt gets attr at 0x01 and the committed type-0x01 type (anim) at
        // attr's committed type id A; afterwards types 0x01 and A are swapped in the apk and R.txt.
        Path rJava = Paths.get(cfg.get("rjava"));
        Map<String, String> committed = parseRJava(rJava);
        Map<String, Integer> typeIds = new TreeMap<>();
        for (Map.Entry<String, String> e : committed.entrySet())
            if (!e.getKey().startsWith("styleable ")) typeIds.putIfAbsent(e.getKey().split(" ")[0], (int) ((Long.decode(e.getValue()) >> 16) & 0xff));
        Integer attrId = typeIds.get("attr");
        boolean firstTaken = typeIds.entrySet().stream().anyMatch(e -> e.getValue() == 1 && !e.getKey().equals("attr"));
        swapA = attrId != null && attrId != 1 ? attrId
              : firstTaken ? typeIds.values().stream().max(Integer::compare).get() + 1 : 1;
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int pinned = 0, absent = 0;
        for (Map.Entry<String, String> e : committed.entrySet()) {
            String[] tn = e.getKey().split(" ", 2);
            if (tn[0].equals("styleable")) continue;
            String name = realName.get(e.getKey());
            if (name == null) { absent++; continue; }
            // an id made only by @+id in a layout is not yet defined when public.xml is read: define it here
            if (tn[0].equals("id")) pub.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            pub.append("  <public type=\"").append(tn[0]).append("\" name=\"").append(name)
               .append("\" id=\"0x").append(Integer.toHexString(swapId(Long.decode(e.getValue()).intValue()))).append("\"/>\n");
            pinned++;
        }
        pub.append("</resources>\n");
        Files.createDirectories(appRes.resolve("values"));
        Files.writeString(appRes.resolve("values/public.xml"), pub);

        // Pass 2: the real package.
        Path sym2 = work.resolve("symbols");
        deleteTree(sym2); Files.createDirectories(sym2);
        Path apk = Paths.get(cfg.get("apk"));
        Files.deleteIfExists(apk);
        aapt(resDirs, apk, sym2);
        if (swapA != 1) {
            swapTypesInApk(apk);
            Path rt = sym2.resolve("R.txt");
            Files.writeString(rt, Pattern.compile("0x7f[0-9a-fA-F]{6}").matcher(Files.readString(rt))
                .replaceAll(r -> "0x" + Integer.toHexString(swapId((int) Long.parseLong(r.group().substring(2), 16)))));
            System.out.println("[android-res] swapped resource types 0x01 <-> 0x" + Integer.toHexString(swapA) + " in the apk (committed attr/anim ids)");
        }
        Map<String, String> fin = readSymbols(sym2.resolve("R.txt"), null);
        int wrong = 0;
        for (Map.Entry<String, String> e : committed.entrySet()) {
            String got = fin.get(e.getKey());
            if (got != null && !e.getKey().startsWith("styleable ") && !norm(got).equals(norm(e.getValue()))) {
                if (wrong++ < 20) System.err.println("[android-res] id not honoured: " + e.getKey() + " committed " + e.getValue() + " got " + got);
            }
        }
        if (wrong > 0) throw new IllegalStateException(wrong + " committed ids not honoured");

        // Library R classes, each with its own R.txt symbols, final ids from pass 2.
        List<String> lines = Files.readAllLines(sym2.resolve("R.txt"));
        int nR = 0;
        for (Aar a : aars) {
            if (a.pkg == null || a.rTxt.isEmpty()) continue;
            writeR(rOut, a.pkg, a.rTxt, lines);
            nR++;
        }
        System.out.printf("[android-res] %d aars, %d res dirs, pinned %d ids from %s (%d listed there have no resource), %d library R classes, %s (%d ms)%n",
            aars.size(), resDirs.size(), pinned, rJava.getFileName(), absent, nR, apk, System.currentTimeMillis() - t0);
    }

    static String norm(String hex) { return Long.toHexString(Long.decode(hex.trim())); }

    record Aar(String name, String pkg, Path res, Set<String> rTxt) {}

    static List<Path> readList(String file) throws IOException {
        if (file == null || !Files.exists(Paths.get(file))) return List.of();
        String s = Files.readString(Paths.get(file)).trim();
        if (s.isEmpty()) return List.of();
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static Aar unpack(Path aarFile, Path classesDir) throws IOException {
        String name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = work.resolve("aar").resolve(name);
        unzip(aarFile, dir, n -> true);
        Files.createDirectories(classesDir);
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        for (Path j : jars)
            unzip(j, classesDir, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
        String pkg = null;
        Path mf = dir.resolve("AndroidManifest.xml");
        if (Files.exists(mf)) {
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(mf));
            if (m.find()) pkg = m.group(1);
        }
        Set<String> rTxt = new LinkedHashSet<>();
        Path rt = dir.resolve("R.txt");
        if (Files.exists(rt)) for (String l : Files.readAllLines(rt)) {
            String[] f = l.trim().split("\\s+");
            if (f.length >= 3) rTxt.add(f[1] + " " + f[2]);
        }
        Path res = dir.resolve("res");
        boolean hasRes = false;
        if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { hasRes = s.anyMatch(Files::isRegularFile); }
        // resSkip: AARs whose res a newer library already holds (the support library under androidx appcompat)
        for (String skip : cfg.getOrDefault("resSkip", "").split(",")) if (!skip.isEmpty() && name.startsWith(skip)) hasRes = false;
        return new Aar(name, pkg, hasRes ? res : null, rTxt);
    }

    static void unzip(Path zip, Path dst, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = dst.resolve(e.getName()).normalize();
                if (!out.startsWith(dst)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---- aapt2-only syntax -> aapt v1 ----
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern ANDROID_ATTR_FMT = Pattern.compile("<attr\\s+([^>]*?)name=\"(android:[^\"]+)\"([^>]*?)(/?)>");
    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    static final Pattern ATTR_REF = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"\\s*/>");

    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml") && p.getParent().getFileName().toString().startsWith("values")).collect(Collectors.toList())) {
                Matcher m = MACRO.matcher(Files.readString(p));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String expandMacros(String s, Map<String, String> macros) {
        for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
            s = MACRO_REF.matcher(s).replaceAll(r -> {
                String v = macros.get(r.group(1));
                if (v == null) throw new IllegalStateException("unknown macro " + r.group());
                return Matcher.quoteReplacement(v);
            });
        }
        return s;
    }

    static void copyRes(Path src, Path dst, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(src)) { Files.createDirectories(dst); return; }
        try (Stream<Path> s = Files.walk(src)) {
            Map<String, StringBuilder> navAliases = new TreeMap<>();
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = dst.resolve(src.relativize(p).toString());
                String dir = p.getParent().getFileName().toString();
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    // aapt v1 knows no navigation/ folder: the graph goes to xml/ and
                    // values/ gets <item type="navigation" name="g">@xml/navigation__g</item> (an alias, resolved by getXml)
                    String q = dir.substring("navigation".length()), name = p.getFileName().toString().replaceAll("\\.xml$", "");
                    out = dst.resolve("xml" + q).resolve("navigation__" + name + ".xml");
                    navAliases.computeIfAbsent("values" + q, k -> new StringBuilder())
                        .append("  <item type=\"navigation\" name=\"").append(name).append("\">@xml/navigation__").append(name).append("</item>\n");
                }
                Files.createDirectories(out.getParent());
                if (!p.toString().endsWith(".xml")) { Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String x = Files.readString(p, StandardCharsets.UTF_8);
                if (p.getParent().getFileName().toString().startsWith("values")) x = fixValues(x);
                // aapt v1 refuses a reference to an id whose @+id comes later; aapt2 allows it
                else x = x.replace("\"@id/", "\"@+id/");
                x = expandMacros(x, macros);
                Files.writeString(out, x, StandardCharsets.UTF_8);
            }
            for (Map.Entry<String, StringBuilder> e : navAliases.entrySet()) {
                Files.createDirectories(dst.resolve(e.getKey()));
                Files.writeString(dst.resolve(e.getKey()).resolve("navigation_aliases.xml"), "<resources>\n" + e.getValue() + "</resources>\n");
            }
        }
    }

    static String fixValues(String x) {
        x = MACRO.matcher(x).replaceAll("");
        x = ID_TAG.matcher(x).replaceAll("<item type=\"id\" name=\"$1\"/>");
        // <dimen>30%</dimen>: aapt v1 takes a fraction only as <item type="dimen">
        x = x.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        // <attr format="dimension" name="android:translationX"/> re-declares a framework attr: aapt v1 refuses.
        x = ANDROID_ATTR_FMT.matcher(x).replaceAll(r -> {
            String rest = (r.group(1) + " " + r.group(3)).replaceAll("format=\"[^\"]*\"", "").trim();
            return Matcher.quoteReplacement("<attr name=\"" + r.group(2) + "\"" + (rest.isEmpty() ? "" : " " + rest) + r.group(4) + ">");
        });
        // the same attr twice in one declare-styleable (aapt2 merges them, aapt v1 refuses)
        x = STYLEABLE.matcher(x).replaceAll(r -> {
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR_REF.matcher(r.group(2));
            StringBuilder sb = new StringBuilder();
            while (a.find()) a.appendReplacement(sb, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(sb);
            return Matcher.quoteReplacement(r.group(1) + sb + r.group(3));
        });
        return x;
    }

    // ---- aapt ----
    static void aapt(List<Path> resDirs, Path apk, Path symbolsDir) throws Exception {
        if (!Files.isRegularFile(Paths.get(cfg.get("framework"))))
            throw new IllegalStateException("missing " + cfg.get("framework") + ": apt-get install -y aapt android-framework-res");
        List<String> cmd = new ArrayList<>(List.of(cfg.getOrDefault("aapt", "aapt"), "package", "-f", "--auto-add-overlay", "--no-version-vectors",
            "--max-res-version", cfg.getOrDefault("maxResVersion", "29"),
            "-M", cfg.get("manifest"), "-I", cfg.get("framework")));
        if (stub != null) { cmd.add("-I"); cmd.add(stub.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        String assets = cfg.get("assets");
        if (assets != null && Files.isDirectory(Paths.get(assets))) { cmd.add("-A"); cmd.add(assets); }
        if (apk != null) { cmd.add("-F"); cmd.add(apk.toString()); }
        // -J is needed for --output-text-symbols; the app R.java written there is thrown away.
        Path j = work.resolve("aapt-r-discarded");
        deleteTree(j); Files.createDirectories(j);
        cmd.addAll(List.of("-J", j.toString(), "--output-text-symbols", symbolsDir.toString()));
        Process pr = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(pr.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = pr.waitFor();
        if (rc != 0) {
            System.err.println(String.join(" ", cmd));
            System.err.println(out);
            throw new IllegalStateException("aapt failed: " + rc);
        }
        if (!out.isBlank() && cfg.containsKey("verbose")) System.out.println(out);
    }

    /**
     * Debian's framework-res.apk is API 29; newer libraries use newer framework attrs (core >= 1.7: android:lStar).
     * Build a small extra "android" package (aapt -x, package id 0x01) holding each missing attr at its real id,
     * read from android.R$attr in the android-all jar, and give it to aapt as a second -I.
     */
    static Path frameworkStub(List<Path> resDirs) throws Exception {
        Set<String> used = new TreeSet<>();
        Pattern ref = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"|android:([A-Za-z0-9_]+)\\s*=");
        for (Path r : resDirs) try (Stream<Path> s = Files.walk(r)) {
            for (Path p : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = ref.matcher(Files.readString(p));
                while (m.find()) used.add(m.group(1) != null ? m.group(1) : m.group(2));
            }
        }
        Process pr = new ProcessBuilder(cfg.getOrDefault("aapt", "aapt"), "dump", "resources", cfg.get("framework")).redirectErrorStream(true).start();
        Set<String> fw = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+)").matcher(new String(pr.getInputStream().readAllBytes()));
        while (m.find()) fw.add(m.group(1));
        pr.waitFor();
        used.removeAll(fw);
        if (used.isEmpty()) return null;
        Map<String, Integer> ids = new TreeMap<>();
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(cfg.get("androidJar")).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (String n : used) try { ids.put(n, attr.getField(n).getInt(null)); } catch (NoSuchFieldException e) { /* aapt will say */ }
        }
        if (ids.isEmpty()) return null;
        Path dir = work.resolve("framework-stub");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest package=\"android\"/>\n");
        StringBuilder v = new StringBuilder("<resources>\n");
        ids.forEach((n, id) -> v.append("  <attr name=\"").append(n).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n")
            .append("  <public type=\"attr\" name=\"").append(n).append("\" id=\"0x").append(Integer.toHexString(id)).append("\"/>\n"));
        Files.writeString(dir.resolve("res/values/attrs.xml"), v.append("</resources>\n"));
        Path apk = dir.resolve("framework-stub.apk");
        Process p2 = new ProcessBuilder(cfg.getOrDefault("aapt", "aapt"), "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
            "-S", dir.resolve("res").toString(), "-F", apk.toString()).inheritIO().start();
        if (p2.waitFor() != 0) throw new IllegalStateException("aapt failed on the framework stub");
        System.out.println("[android-res] framework attrs newer than " + cfg.get("framework") + " added from android-all: " + ids.keySet());
        return apk;
    }

    // ---- swap resource types 0x01 <-> swapA (package 0x7f) in resources.arsc and every binary XML ----
    static int swapType(int t) { return t == 1 ? swapA : t == swapA ? 1 : t; }

    static int swapId(int v) {
        if ((v >>> 24) != 0x7f) return v;
        return (v & 0xff00ffff) | (swapType((v >>> 16) & 0xff) << 16);
    }

    static void swapValue(java.nio.ByteBuffer b, int off) {   // Res_value: size16 res0 dataType data32
        int dataType = b.get(off + 3) & 0xff;                  // REFERENCE, ATTRIBUTE, DYNAMIC_REFERENCE, DYNAMIC_ATTRIBUTE
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(off + 4, swapId(b.getInt(off + 4)));
    }

    static void swapArsc(java.nio.ByteBuffer b) {
        for (int pos = b.getShort(2) & 0xffff; pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            if ((b.getShort(pos) & 0xffff) != 0x0200 || b.getInt(pos + 8) != 0x7f) continue;   // RES_TABLE_PACKAGE_TYPE
            int pkg = pos, pkgEnd = pos + b.getInt(pos + 4);
            int pool = pkg + b.getInt(pkg + 12 + 256);                                       // typeStrings
            if (b.getInt(pool + 8) < swapA) throw new IllegalStateException("type string pool shorter than type 0x" + Integer.toHexString(swapA));
            int offs = pool + (b.getShort(pool + 2) & 0xffff);
            int o1 = b.getInt(offs), oA = b.getInt(offs + 4 * (swapA - 1));
            b.putInt(offs, oA); b.putInt(offs + 4 * (swapA - 1), o1);
            b.putInt(pool + 16, b.getInt(pool + 16) & ~1);                                   // not SORTED any more
            for (int c = pkg + (b.getShort(pkg + 2) & 0xffff); c < pkgEnd; c += b.getInt(c + 4)) {
                int type = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff;
                if (type == 0x0202) b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));          // typeSpec
                if (type != 0x0201) continue;                                                      // type
                b.put(c + 8, (byte) swapType(b.get(c + 8) & 0xff));
                if (b.get(c + 9) != 0) throw new IllegalStateException("sparse/offset16 type chunk: not from aapt v1?");
                int count = b.getInt(c + 12), entries = c + b.getInt(c + 16);
                for (int i = 0; i < count; i++) {
                    int o = b.getInt(c + hs + 4 * i);
                    if (o == -1) continue;
                    int e = entries + o, eSize = b.getShort(e) & 0xffff;
                    if ((b.getShort(e + 2) & 1) == 0) { swapValue(b, e + eSize); continue; }
                    b.putInt(e + 8, swapId(b.getInt(e + 8)));                                  // bag parent
                    int n = b.getInt(e + 12);
                    for (int j = 0, m = e + eSize; j < n; j++, m += 12) { b.putInt(m, swapId(b.getInt(m))); swapValue(b, m + 4); }
                }
            }
        }
    }

    static boolean swapXml(java.nio.ByteBuffer b) {
        if (b.limit() < 8 || b.getShort(0) != 0x0003 || b.getShort(2) != 8) return false;
        for (int pos = 8; pos < b.getInt(4); pos += b.getInt(pos + 4)) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) for (int p = pos + hs; p < pos + size; p += 4) b.putInt(p, swapId(b.getInt(p)));   // resource map
            else if (type == 0x0102) {                                                                              // start element
                int ext = pos + hs, start = b.getShort(ext + 8) & 0xffff, step = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) swapValue(b, ext + start + k * step + 12);
            } else if (type == 0x0104) swapValue(b, pos + hs + 4);                                                  // cdata
        }
        return true;
    }

    static void swapTypesInApk(Path apk) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b);
                else if (e.getName().endsWith(".xml")) swapXml(b);
                ZipEntry o = new ZipEntry(e.getName());
                o.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(data);
                    o.setSize(data.length); o.setCompressedSize(data.length); o.setCrc(crc.getValue());
                }
                out.putNextEntry(o); out.write(data); out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    // "type name" -> "0x7f..." (ints only; styleable arrays are kept as-is in R.txt lines)
    static Map<String, String> readSymbols(Path rTxt, Set<String> only) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String l : Files.readAllLines(rTxt)) {
            String[] f = l.split(" ", 4);
            if (f.length == 4 && f[0].equals("int")) m.put(f[1] + " " + f[2], f[3].trim());
        }
        return m;
    }

    static final Pattern R_CLASS = Pattern.compile("class\\s+(\\w+)\\s*\\{");
    static final Pattern R_FIELD = Pattern.compile("static\\s+final\\s+int\\s+(\\w+)\\s*=\\s*(0x[0-9A-Fa-f]+|\\d+)\\s*;");

    static Map<String, String> parseRJava(Path rJava) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        String type = null;
        for (String l : Files.readAllLines(rJava)) {
            Matcher c = R_CLASS.matcher(l);
            if (c.find() && !c.group(1).equals("R")) type = c.group(1);
            Matcher f = R_FIELD.matcher(l);
            while (type != null && f.find()) m.put(type + " " + f.group(1), f.group(2));
        }
        return m;
    }

    static void writeR(Path rOut, String pkg, Set<String> wanted, List<String> symbolLines) throws IOException {
        Map<String, StringBuilder> byType = new TreeMap<>();
        for (String l : symbolLines) {
            String[] f = l.split(" ", 4);
            if (f.length < 4 || !wanted.contains(f[1] + " " + f[2])) continue;
            StringBuilder sb = byType.computeIfAbsent(f[1], k -> new StringBuilder());
            if (f[0].equals("int")) sb.append("    public static int ").append(f[2]).append(" = ").append(f[3].trim()).append(";\n");
            else sb.append("    public static int[] ").append(f[2]).append(" = ").append(f[3].trim()).append(";\n");
        }
        StringBuilder j = new StringBuilder("/* Generated by tools/AndroidRes.java from aapt's R.txt: do not edit. */\npackage ")
            .append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> e : byType.entrySet())
            j.append("  public static final class ").append(e.getKey()).append(" {\n").append(e.getValue()).append("  }\n");
        j.append("}\n");
        Path out = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, j);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q); }
    }
}
