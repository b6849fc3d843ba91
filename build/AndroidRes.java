import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step of the Maven build (run by antrun): turns the AARs that Maven copied into target/aars into
 * classes and resources, and packages the app's resources with Debian's aapt, keeping the ids of the
 * committed R.java.
 *
 * 1. unzips each AAR into target/aar/NAME and its classes.jar and libs/*.jar into target/classes;
 * 2. mends the library values that aapt 1 can't read (newer android: attrs, id items, format= on android: attrs);
 * 3. writes target/res-public/values/public.xml: each resource that src/main/res defines, pinned to its
 *    committed id (attr and anim with their type bytes swapped, as aapt 1 wants attr to be type 1);
 * 4. runs aapt into target/resources.ap_ and the library R.java files;
 * 5. swaps types 1 and 4 back in resources.arsc, in every compiled XML of the apk and in the R.java files;
 * 6. deletes the R.java files of the packages whose R.java is committed.
 *
 * Usage: java AndroidRes.java BASEDIR FRAMEWORK_RES_APK
 */
public class AndroidRes {
    static Path base, target, classes, rOut;
    static final String APP = "com.galbetro.amdoxteachingassistantor";
    static final List<String> COMMITTED_R = List.of(APP, "com.galbetro.player", "io.livekit.android.sample.common");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        classes = target.resolve("classes");
        rOut = target.resolve("generated-sources/aapt-r");
        List<Path> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        Path aars = target.resolve("aars");
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar").resolve(name);
            if (!Files.isDirectory(dir)) {
                unzip(aar, dir);
                patchValues(dir.resolve("res"));
            }
            Path jar = dir.resolve("classes.jar");
            if (Files.exists(jar)) unzipClasses(jar);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    for (Path l : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(l);
                }
            }
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (m.find() && !m.group(1).equals(APP)) packages.add(m.group(1));
            }
        }
        Path appRes = base.resolve("src/main/res");
        Path publicRes = target.resolve("res-public");
        writePublic(appRes, publicRes.resolve("values/public.xml"));

        deleteTree(rOut);
        Files.createDirectories(rOut);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "-M",
                base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-S", appRes.toString(), "-S", publicRes.toString()));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.addAll(List.of("-F", target.resolve("resources.ap_").toString(), "-m", "-J", rOut.toString()));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        swapApk(target.resolve("resources.ap_"));
        try (Stream<Path> s = Files.walk(rOut)) {
            for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList())) {
                String pkg = rOut.relativize(r.getParent()).toString().replace(File.separatorChar, '.');
                if (COMMITTED_R.contains(pkg)) { Files.delete(r); continue; }
                Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(Files.readString(r));
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
                m.appendTail(sb);
                Files.writeString(r, sb.toString());
            }
        }
    }

    // ---------- AARs ----------

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void unzipClasses(Path jar) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class") || (n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module"))) continue;
                Path out = classes.resolve(n).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** What aapt 1 with an API 29 framework can't read. */
    static void patchValues(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String t = Files.readString(f);
            String u = t.replaceAll("<attr name=\"android:lStar\"\\s*/>", "")
                    .replaceAll("<item name=\"android:lStar\"[^<]*</item>", "")
                    .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                    .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                    .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
            if (!u.equals(t)) Files.writeString(f, u);
        }
    }

    // ---------- public.xml ----------

    static final Set<String> VALUE_TYPES = Set.of("string", "color", "dimen", "style", "attr", "array", "integer", "bool", "id", "drawable");

    static void writePublic(Path res, Path out) throws IOException {
        Map<String, Integer> committed = new HashMap<>();
        String r = Files.readString(base.resolve("src/main/java/com/galbetro/amdoxteachingassistantor/R.java"));
        String type = null;
        for (String line : r.split("\n")) {
            Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
            if (c.find()) { type = c.group(1); continue; }
            Matcher v = Pattern.compile("static final int (\\w+) = (-?\\d+);").matcher(line);
            if (v.find() && type != null && !type.equals("styleable")) committed.put(type + "/" + v.group(1), Integer.parseInt(v.group(2)));
        }
        Set<String> defined = new TreeSet<>();
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String dir = f.getParent().getFileName().toString();
                    String t = dir.split("-")[0];
                    if (t.equals("values")) {
                        String x = Files.readString(f);
                        Matcher m = Pattern.compile("<([\\w-]+)(\\s[^>]*?)?\\sname=\"([^\"]+)\"").matcher(x);
                        while (m.find()) {
                            String tag = m.group(1), attrs = m.group(2) == null ? "" : m.group(2);
                            if (tag.equals("public")) continue;
                            if (tag.equals("item")) {
                                Matcher it = Pattern.compile("type=\"(\\w+)\"").matcher(attrs + " " + x.substring(m.start(), Math.min(x.length(), x.indexOf('>', m.start()) + 1)));
                                if (!it.find()) continue;
                                tag = it.group(1);
                            }
                            if (tag.endsWith("-array")) tag = "array";
                            if (tag.equals("declare-styleable") || !VALUE_TYPES.contains(tag)) continue;
                            if (tag.equals("attr") && m.group(3).startsWith("android:")) continue;
                            defined.add(tag + "/" + m.group(3));
                        }
                        // attrs declared inside declare-styleable
                        Matcher a = Pattern.compile("<attr\\s+name=\"([^\"]+)\"[^>]*format=").matcher(x);
                        while (a.find()) if (!a.group(1).startsWith("android:")) defined.add("attr/" + a.group(1));
                    } else {
                        String n = f.getFileName().toString();
                        n = n.substring(0, n.indexOf('.'));
                        defined.add(t + "/" + n);
                    }
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String d : defined) {
            String t = d.substring(0, d.indexOf('/')), n = d.substring(d.indexOf('/') + 1);
            Integer id = committed.get(t + "/" + n.replace('.', '_'));
            if (id == null) continue;
            id = swapId(id);
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t, n, id));
        }
        sb.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    // ---------- swapping types 1 and 4 ----------

    static int swapId(int id) {
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == 1) return (id & 0xff00ffff) | 0x040000;
        if (t == 4) return (id & 0xff00ffff) | 0x010000;
        return id;
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value: size u16, res0 u8, dataType u8, data u32
        int dataType = b.get(at + 3) & 0xff;
        if (dataType == 1 || dataType == 2 || dataType == 7 || dataType == 8) b.putInt(at + 4, swapId(b.getInt(at + 4)));
    }

    static void swapApk(Path apk) throws IOException {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        Map<String, Integer> methods = new HashMap<>();
        try (ZipFile z = new ZipFile(apk.toFile())) {
            for (Enumeration<? extends ZipEntry> en = z.entries(); en.hasMoreElements(); ) {
                ZipEntry e = en.nextElement();
                try (InputStream in = z.getInputStream(e)) { entries.put(e.getName(), in.readAllBytes()); }
                methods.put(e.getName(), e.getMethod());
            }
        }
        for (Map.Entry<String, byte[]> e : entries.entrySet()) {
            ByteBuffer b = ByteBuffer.wrap(e.getValue()).order(ByteOrder.LITTLE_ENDIAN);
            if (e.getKey().equals("resources.arsc")) swapArsc(b);
            else if (e.getKey().endsWith(".xml") && b.capacity() >= 8 && b.getShort(0) == 0x0003) swapXml(b);
        }
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                ZipEntry z = new ZipEntry(e.getKey());
                if (methods.get(e.getKey()) == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(e.getValue());
                    z.setMethod(ZipEntry.STORED);
                    z.setSize(e.getValue().length);
                    z.setCompressedSize(e.getValue().length);
                    z.setCrc(crc.getValue());
                }
                out.putNextEntry(z);
                out.write(e.getValue());
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapArsc(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff; // after the table header
        while (pos < b.capacity()) {
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) swapPackage(b, pos, size);
            pos += size;
        }
    }

    static void swapPackage(ByteBuffer b, int pkg, int pkgSize) {
        int headerSize = b.getShort(pkg + 2) & 0xffff;
        int typeStrings = pkg + b.getInt(pkg + 8 + 4 + 256);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int o0 = b.getInt(offsets), o3 = b.getInt(offsets + 12);
        b.putInt(offsets, o3);
        b.putInt(offsets + 12, o0);
        int pos = pkg + headerSize;
        while (pos < pkg + pkgSize) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                if (id == 1) b.put(pos + 8, (byte) 4);
                else if (id == 4) b.put(pos + 8, (byte) 1);
            }
            if (type == 0x0201) {
                int count = b.getInt(pos + 12), entriesStart = b.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(pos + hs + 4 * i);
                    if (off == -1) continue;
                    int entry = pos + entriesStart + off;
                    int esize = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
                    if ((flags & 1) != 0) {
                        b.putInt(entry + 8, swapId(b.getInt(entry + 8)));
                        int n = b.getInt(entry + 12);
                        for (int k = 0; k < n; k++) {
                            int map = entry + esize + 12 * k;
                            b.putInt(map, swapId(b.getInt(map)));
                            swapValue(b, map + 4);
                        }
                    } else {
                        swapValue(b, entry + esize);
                    }
                }
            }
            pos += size;
        }
    }

    static void swapXml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.capacity()) {
            int type = b.getShort(pos) & 0xffff, hs = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                for (int at = pos + hs; at < pos + size; at += 4) b.putInt(at, swapId(b.getInt(at)));
            } else if (type == 0x0102) {
                int ext = pos + hs;
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) swapValue(b, ext + attrStart + attrSize * k + 12);
            } else if (type == 0x0104) {
                swapValue(b, pos + hs + 4);
            }
            if (size <= 0) break;
            pos += size;
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
