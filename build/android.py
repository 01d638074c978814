#!/usr/bin/env python3
"""Android build steps Maven has no plugin for (run at generate-sources by exec-maven-plugin).

1. Unpacks every AAR that maven-dependency-plugin copied to target/aars: classes.jar and libs/*.jar
   go to target/classes (test-only AARs to target/test-classes).
2. Links the app's res/ with every AAR's res/ using Debian's aapt, which writes the R classes of the
   app and of each library package, and target/resources.ap_.
3. Writes the merged manifest and com/android/tools/test_config.properties for Robolectric.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

base = sys.argv[1]
target = sys.argv[2]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.melmevan.app'


def unpack_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not n.startswith('META-INF/services/') \
                    and not n.endswith('.kotlin_module'):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with z.open(n) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)


def fix_res(src, dst):
    """Copies an AAR's res/ with the three fix-ups aapt 10 needs."""
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        top = rel.split(os.sep)[0]
        m = re.search(r'-v(\d+)(-|$)', top)
        if m and int(m.group(1)) >= 31:
            continue
        for f in files:
            out = os.path.join(dst, rel, f)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if f.endswith('.xml') and top.startswith('values'):
                text = open(os.path.join(root, f), encoding='utf-8').read()
                text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
                open(out, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy2(os.path.join(root, f), out)


def main():
    classes = os.path.join(target, 'classes')
    test_classes = os.path.join(target, 'test-classes')
    main_aars = {os.path.basename(p) for p in glob.glob(os.path.join(target, 'aars/main/*.aar'))}
    unpacked = os.path.join(target, 'aar')
    shutil.rmtree(unpacked, ignore_errors=True)
    res_dirs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(target, 'aars/all/*.aar'))):
        name = os.path.basename(aar)[:-4]
        dest = classes if os.path.basename(aar) in main_aars else test_classes
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'classes.jar' in names:
                unpack_jar(z.open('classes.jar'), dest)
            for n in names:
                if n.startswith('libs/') and n.endswith('.jar'):
                    unpack_jar(z.open(n), dest)
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            if any(n.startswith('res/') and not n.endswith('/') for n in names):
                z.extractall(os.path.join(unpacked, name), [n for n in names if n.startswith('res/')])
                fixed = os.path.join(target, 'aar-res', name)
                shutil.rmtree(fixed, ignore_errors=True)
                fix_res(os.path.join(unpacked, name, 'res'), fixed)
                res_dirs.append(fixed)
                if package not in packages and package != APP_PACKAGE:
                    packages.append(package)

    # The manifest Robolectric reads: the app's, plus the empty activity the Compose test rule starts.
    app_manifest = open(os.path.join(base, 'src/main/AndroidManifest.xml'), encoding='utf-8').read()
    merged = app_manifest.replace('</application>',
                                  '    <activity android:name="androidx.activity.ComponentActivity" android:exported="true"/>\n    </application>')
    merged_path = os.path.join(target, 'AndroidManifest.xml')
    open(merged_path, 'w', encoding='utf-8').write(merged)

    gen = os.path.join(target, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', merged_path, '-S', os.path.join(base, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(packages),
            '--custom-package', APP_PACKAGE, '-F', apk]
    subprocess.run(cmd, check=True)

    # core 1.16.0 reads ColorStateListItem_android_lStar, an attribute API 29 lacks.
    core_r = os.path.join(gen, 'androidx/core/R.java')
    text = open(core_r, encoding='utf-8').read()
    if 'ColorStateListItem_android_lStar' not in text:
        m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
        text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar=%s;'
                            % (m.group(1) or '', m.group(2)))
        open(core_r, 'w', encoding='utf-8').write(text)

    tools = os.path.join(test_classes, 'com/android/tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (merged_path, apk, APP_PACKAGE))


main()
