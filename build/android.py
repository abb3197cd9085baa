#!/usr/bin/env python3
"""Android build steps that Maven runs through antrun (no Android SDK here; Debian's aapt2 links the resources).

  android.py unpack-aars AARS_TXT TARGET
      each AAR of AARS_TXT (copied by maven-dependency-plugin to TARGET/aar-files) into TARGET/aar/<group>.<artifact>/
      (classes.jar, libs/, res/, AndroidManifest.xml), and all their classes into TARGET/classes
  android.py sources SRC EXCLUDED_TXT OUT
      the .kt and .java files of SRC, less those that EXCLUDED_TXT names (a path, a folder ending in /, or a glob), into OUT
  android.py link AARS_TXT AAR_DIR SRC_MAIN FRAMEWORK_RES TARGET
      aapt2 compiles the res of each AAR and of SRC_MAIN/res, then links them (the app last, so it wins) with
      SRC_MAIN/AndroidManifest.xml into TARGET/resources.ap_, writing the R classes to TARGET/generated-sources/r
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile


def list_lines(path):
    for line in open(path, encoding='utf-8'):
        line = line.split('#')[0].strip()
        if line:
            yield line


def aar_list(path):
    for line in list_lines(path):
        parts = line.split(':')
        yield parts[0], parts[1], parts[2], 'classes' in parts[3:]


def unpack_aars(aars_txt, target):
    classes = os.path.join(target, 'classes')
    os.makedirs(classes, exist_ok=True)
    for group, artifact, version, _ in aar_list(aars_txt):
        aar = os.path.join(target, 'aar-files', f'{group}.{artifact}-{version}.aar')
        out = os.path.join(target, 'aar', f'{group}.{artifact}')
        stamp = os.path.join(out, '.unpacked')
        if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(aar) and os.path.exists(
                os.path.join(classes, f'.{group}.{artifact}')):
            continue
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name in ('classes.jar', 'AndroidManifest.xml') or re.match(r'(res|libs)/.+', name):
                    z.extract(name, out)
        libs = os.path.join(out, 'libs')
        jars = [os.path.join(out, 'classes.jar')] + ([os.path.join(libs, j) for j in sorted(os.listdir(libs))
                                                      if j.endswith('.jar')] if os.path.isdir(libs) else [])
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as j:
                    for name in j.namelist():
                        if (not name.startswith('META-INF/') or name.endswith('.kotlin_module')) and not name.endswith('/'):
                            j.extract(name, classes)
        open(stamp, 'w').close()
        open(os.path.join(classes, f'.{group}.{artifact}'), 'w').close()


def sources(src, excluded_txt, out):
    patterns = list(list_lines(excluded_txt))
    wanted = {}
    for d, _, files in os.walk(src):
        for f in files:
            if not f.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(d, f), src).replace(os.sep, '/')
            if any(rel == p or (p.endswith('/') and rel.startswith(p)) or fnmatch.fnmatchcase(rel, p) for p in patterns):
                continue
            wanted[rel] = os.path.join(d, f)
    for d, _, files in os.walk(out):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), out).replace(os.sep, '/')
            if rel not in wanted:
                os.remove(os.path.join(d, f))
    for rel, path in wanted.items():
        dest = os.path.join(out, rel)
        data = open(path, 'rb').read()
        if os.path.exists(dest) and open(dest, 'rb').read() == data:
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        open(dest, 'wb').write(data)
    print(f'android.py: {len(wanted)} source files in the build')


def manifest_package(path):
    m = re.search(r'\bpackage="([^"]+)"', open(path, encoding='utf-8').read())
    return m.group(1) if m else None


def run(*args):
    done = subprocess.run(args, capture_output=True, text=True)
    if done.returncode != 0:
        sys.stderr.write(done.stdout + done.stderr)
        sys.exit(f'android.py: failed: {" ".join(args[:3])} ...')


def link(aars_txt, aar_dir, src_main, framework_res, target):
    flat = os.path.join(target, 'aapt2-flat')
    r_dir = os.path.join(target, 'generated-sources', 'r')
    os.makedirs(flat, exist_ok=True)
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    packages, inputs = [], []
    for group, artifact, _, classes_only in aar_list(aars_txt):
        out = os.path.join(aar_dir, f'{group}.{artifact}')
        # Classes-only AARs still get their R class (same names as their androidx successors, e.g.
        # android.support.v7.appcompat.R that MaterialEditText's support AppCompatEditText reads).
        package = manifest_package(os.path.join(out, 'AndroidManifest.xml'))
        if package and package not in packages:
            packages.append(package)
        if classes_only:
            continue
        res = os.path.join(out, 'res')
        if os.path.isdir(res) and os.listdir(res):
            zipped = os.path.join(flat, f'{group}.{artifact}.zip')
            if not os.path.exists(zipped) or os.path.getmtime(zipped) < os.path.getmtime(os.path.join(out, '.unpacked')):
                run('aapt2', 'compile', '--dir', res, '-o', zipped)
            inputs += ['-R', zipped]
    # The names the classes-only support library reads that the AARs above no longer define (support-res/).
    support_zip = os.path.join(flat, 'support-res.zip')
    run('aapt2', 'compile', '--dir', os.path.join(os.path.dirname(os.path.abspath(aars_txt)), 'support-res', 'res'),
        '-o', support_zip)
    inputs += ['-R', support_zip]
    # Framework names newer than Debian's API 29 framework-res (e.g. attr/lStar of androidx.core 1.9), at their
    # SDK 35 ids, as a second include: generated once from android-all's android.R into android-extra/.
    extra = os.path.join(os.path.dirname(os.path.abspath(aars_txt)), 'android-extra')
    extra_apk = os.path.join(target, 'android-extra.apk')
    run('aapt2', 'compile', '--dir', os.path.join(extra, 'res'), '-o', os.path.join(flat, 'android-extra.zip'))
    run('aapt2', 'link', '-o', extra_apk, '--manifest', os.path.join(extra, 'AndroidManifest.xml'),
        os.path.join(flat, 'android-extra.zip'))
    app_zip = os.path.join(flat, 'app.zip')
    run('aapt2', 'compile', '--dir', os.path.join(src_main, 'res'), '-o', app_zip)
    run('aapt2', 'link', '-o', os.path.join(target, 'resources.ap_'), '-I', framework_res, '-I', extra_apk,
        '--manifest', os.path.join(src_main, 'AndroidManifest.xml'), '--java', r_dir,
        '--extra-packages', ':'.join(packages), '--auto-add-overlay', *inputs, '-R', app_zip)


if __name__ == '__main__':
    command, args = sys.argv[1], sys.argv[2:]
    {'unpack-aars': unpack_aars, 'sources': sources, 'link': link}[command](*args)
