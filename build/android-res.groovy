// Run by gmavenplus (execute, generate-sources) once Maven has resolved the AARs: puts their jars on
// the class path, rewrites their res/ for aapt v1, runs aapt (apk + R), writes test_config.properties.
import groovy.xml.XmlSlurper
import java.util.zip.ZipFile
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def fail = { String m -> throw new org.apache.maven.plugin.MojoExecutionException(m) }
def prop = { String k, String d -> session.userProperties.containsKey(k) ? session.userProperties.getProperty(k)
        : project.properties.getProperty(k) ?: d }
def sh = { String c -> def p = ['sh', '-c', c].execute(); def out = new StringBuilder()
           p.consumeProcessOutput(out, out); p.waitFor() == 0 ? out.toString() : fail("$c failed:\n$out") }
File base = project.basedir, target = new File(project.build.directory), genDir = new File(target, 'generated-sources/r')
File fwRes = new File('/usr/share/android-framework-res/framework-res.apk'), apk = new File(target, 'robolectric/resources.ap_')
File manifest = new File(base, 'src/main/AndroidManifest.xml'), appRes = new File(base, 'src/main/res'), assets = new File(base, 'src/main/assets')

// 0. Debian's aapt and framework-res.apk; installed when missing and we are root (a fresh machine)
boolean ready = { -> fwRes.exists() && ['sh', '-c', 'command -v aapt'].execute().waitFor() == 0 }()
if (!ready && prop('android.noInstall', 'false') != 'true' && sh('id -u').trim() == '0') {
    log.info('android-res: apt-get install aapt android-framework-res')
    sh('apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res')
}
if (!fwRes.exists()) fail("missing $fwRes: apt-get install aapt android-framework-res")

// 1. AARs: unpack, add their jars to the class path (compile/test/runtime alike, by their scope)
def jarHandler = new DefaultArtifactHandler('jar'); jarHandler.addedToClasspath = true
def jars = [], libs = []                                   // libs: non-test AARs, in pom order
// AARs whose POM Maven cannot read (it imports a BOM that is not served): pom property
// descriptorlessAars, g:a:v each, fetched as files alone
def resolver = session.container.lookup(org.eclipse.aether.RepositorySystem)
def extra = prop('descriptorlessAars', '').split(/\s+/).findAll { it }.collect { String gav ->
    def (g, a, v) = gav.split(':')
    def req = new org.eclipse.aether.resolution.ArtifactRequest(new org.eclipse.aether.artifact.DefaultArtifact(g, a, 'aar', v),
            project.remoteProjectRepositories, null)
    [groupId: g, artifactId: a, version: v, scope: 'compile', type: 'aar',
     file: resolver.resolveArtifact(session.repositorySession, req).artifact.file]
}
(project.artifacts.findAll { it.type == 'aar' } + extra).each { a ->
    File dir = new File(target, "aar/${a.groupId}/${a.artifactId}-${a.version}"), stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { z -> z.entries().findAll { !it.directory }.each { e ->
            File out = new File(dir, e.name)
            if (!out.canonicalPath.startsWith(dir.canonicalPath + File.separator)) return
            out.parentFile.mkdirs(); out.withOutputStream { it << z.getInputStream(e) } } }
        stamp.text = a.file.path
    }
    ([new File(dir, 'classes.jar')] + ((new File(dir, 'libs').listFiles() ?: []) as List).sort())
            .findAll { it.name.endsWith('.jar') && it.exists() }.each { File j ->
        def c = new DefaultArtifact(a.groupId, a.artifactId, a.version, a.scope, 'jar',
                'aar-' + (j.name - '.jar'), jarHandler)
        c.file = j; jars << c
    }
    if (a.scope != 'test') libs << [name: "${a.groupId}/${a.artifactId}", dir: dir, stamp: stamp,
            pkg: new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()]
}
project.resolvedArtifacts = new LinkedHashSet(project.artifacts + jars)

// 2. library res for aapt v1: drop -vNN dirs above 29, rewrite aapt2-only syntax, drop or rename
// references to framework attrs newer than the framework-res.apk
def fw = (sh("aapt dump resources $fwRes") =~ /android:attr\/(\w+): flags=0x40000000/).collect { it[1] } as Set
def macros = [:]
libs.each { l -> File rd = new File(l.dir, 'res'); if (rd.isDirectory()) rd.eachFileRecurse { File f -> if (f.name.endsWith('.xml'))
    (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() } } }
def rewrite = { String s, boolean values ->
    s = s.replaceAll(/<macro name="[^"]+">[^<]*<\/macro>\s*/, '')
    for (int i = 0; i < 5; i++) s = s.replaceAll(/@macro\/([\w.]+)/) { m, n -> macros[n] ?: m }
    s = s.replaceAll(/<id name="([^"]+)"\s*(\/>|>\s*<\/id>)/, '<item type="id" name="$1"/>')
    s = s.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
    s = s.replaceAll(/<attr format="[^"]*" name="(android:[^"]+)"/, '<attr name="$1"')
    s = s.replaceAll(/<attr name="(android:[^"]+)" format="[^"]*"/, '<attr name="$1"')
    if (!values) return s.replaceAll(/\s+android:(\w+)="[^"]*"/) { m, n -> n in fw ? m : '' }.replace('"@id/', '"@+id/')
    s = s.replaceAll(/<attr name="android:(\w+)"\s*\/>/) { m, n -> n in fw ? m :   // keeps R field ..._android_lStar
        "<attr name=\"android_$n\" format=\"reference|string|color|boolean|integer|float|dimension|fraction\"/>" }
    s = s.replaceAll(/<item name="android:(\w+)"[^>]*>[^<]*<\/item>\s*/) { m, n -> n in fw ? m : '' }
    s.replaceAll(/(?s)<declare-styleable[^>]*>.*?<\/declare-styleable>/) { String b -> def seen = [] as Set
        b.replaceAll(/<attr name="([^"]+)"\s*\/>/) { m, n -> seen.add(n) ? m : '' } }   // listed twice
}
// the app's res as aapt2 reads it: a layout may name an id before the view that declares it (aapt v1: @+id)
File appResCopy = new File(target, 'app-res'); appResCopy.deleteDir()
if (appRes.isDirectory()) appRes.eachFileRecurse { File f -> if (f.isFile()) {
    File o = new File(appResCopy, appRes.toPath().relativize(f.toPath()).toString()); o.parentFile.mkdirs()
    if (f.name.endsWith('.xml') && !f.parentFile.name.startsWith('values')) o.setText(f.getText('UTF-8').replace('"@id/', '"@+id/'), 'UTF-8')
    else o.bytes = f.bytes } }
def resDirs = appRes.isDirectory() ? [appResCopy] : []     // aapt: the first -S wins
libs.each { l ->
    File src = new File(l.dir, 'res'), dst = new File(target, "aar-res/${l.name}/res")
    if (!src.list()) return
    if (!dst.exists() || dst.lastModified() < l.stamp.lastModified()) {
        dst.deleteDir()
        src.eachDir { d -> if ((d.name =~ /-v(\d+)$/).with { it.find() && (it.group(1) as int) > 29 }) return
            d.eachFile { File f -> File o = new File(dst, "${d.name}/${f.name}"); o.parentFile.mkdirs()
                if (f.name.endsWith('.xml')) o.setText(rewrite(f.getText('UTF-8'), d.name.startsWith('values')), 'UTF-8')
                else o.bytes = f.bytes } }
    }
    resDirs << dst
}

// 3. aapt -> resources.ap_ and R.java
File rawR = new File(target, 'aapt-r'); rawR.deleteDir(); rawR.mkdirs(); apk.parentFile.mkdirs()
sh((['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', fwRes, '-J', rawR, '-F', apk]
   + resDirs.collectMany { ['-S', it] } + (assets.isDirectory() ? ['-A', assets] : [])).collect { "'$it'" }.join(' '))
String appPkg = new XmlSlurper().parse(manifest).@package.text()
def write = { String rel, String text -> File f = new File(genDir, rel)   // only if changed
    if (!f.exists() || f.getText('UTF-8') != text) { f.parentFile.mkdirs(); f.setText(text, 'UTF-8') } }
String r = new File(rawR, appPkg.replace('.', '/') + '/R.java').getText('UTF-8')
        .replaceAll(/public static final class (\w+) \{/, 'public static class $1 {')
write(appPkg.replace('.', '/') + '/R.java', r)
def types = (r =~ /public static class (\w+) \{/).collect { it[1] }
(libs*.pkg as Set).findAll { it && it != appPkg }.each { pkg ->   // library R: fields inherited
    write(pkg.replace('.', '/') + '/R.java', "package $pkg;\npublic final class R {\n" +
            types.collect { "  public static class $it extends ${appPkg}.R.$it {}\n" }.join('') + '}\n')
}
project.addCompileSourceRoot(genDir.path)

// 3b. BuildConfig from the manifest; stubs/ (the stand-ins) as a second source root
def mf = { String a, String d -> (manifest.text =~ /android:$a="([^"]*)"/).with { it.find() ? it.group(1) : d } }
write(appPkg.replace('.', '/') + '/BuildConfig.java', """package $appPkg;
public final class BuildConfig {
  public static final boolean DEBUG = ${prop('android.debug', 'true')};
  public static final String APPLICATION_ID = "$appPkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = ${mf('versionCode', '1')};
  public static final String VERSION_NAME = "${mf('versionName', '1.0')}";
}
""")
File stubs = new File(base, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)

// 3c. first-commit files not built yet (pom property notBuilt: paths under src/main/java): build a copy without them
def notBuilt = prop('notBuilt', '').split(/\s+/).findAll { it }
if (notBuilt) {
    File src = new File(base, 'src/main/java'), copy = new File(target, 'built-src')
    copy.deleteDir()
    src.eachFileRecurse { File f -> if (f.isFile()) {
        String rel = src.toPath().relativize(f.toPath()).toString()
        if (notBuilt.any { rel == it || rel.startsWith(it + '/') }) return
        File o = new File(copy, rel); o.parentFile.mkdirs()
        java.nio.file.Files.createSymbolicLink(o.toPath(), f.toPath()) } }
    project.compileSourceRoots.remove(src.path)
    project.addCompileSourceRoot(copy.path)
    log.info("android-res: ${notBuilt.size()} first-commit paths not built yet")
}

// 4. Robolectric 4.18.1 reads these three keys (assets must be inside the apk: aapt -A)
File cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_merged_manifest=$manifest\nandroid_resource_apk=$apk\nandroid_custom_package=$appPkg\n"
log.info("android-res: ${jars.size()} jars of ${libs.size()} AARs on the class path, ${resDirs.size()} res dirs, ${apk.name} ${apk.length()} bytes")
