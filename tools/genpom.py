#!/usr/bin/env python3
"""Generates pom.xml. Android KMP POMs reference '-android' (and some other AAR-only) artifacts
without <type>aar</type>, so Maven asks for a .jar that does not exist. Every such artifact is
listed in AAR_FIXUPS: declared directly as type aar, and excluded (by groupId:artifactId) from the
subtree of every direct dependency."""
import sys, os
LIFECYCLE="2.10.0"; COMPOSE="(set by compose-bom)"
# (groupId, artifactId, version, type, scope)
ICON_EXCL = [("androidx.compose.ui","*"),("androidx.compose.runtime","*"),("androidx.compose.material","*"),("androidx.compose.foundation","*"),("androidx.annotation","*"),("androidx.collection","*"),("org.jetbrains.kotlin","*")]
DIRECT = [
 # androidx (the recipe's proven set; one version per family)
 ("androidx.appcompat","appcompat","1.8.0","aar",None),
 ("androidx.activity","activity",None,"aar",None),
 ("androidx.activity","activity-ktx",None,"aar",None),
 ("androidx.activity","activity-compose",None,"aar",None),
 ("androidx.core","core",None,"aar",None),
 ("androidx.constraintlayout","constraintlayout","2.2.1","aar",None),
 ("androidx.recyclerview","recyclerview","1.4.0","aar",None),
 ("androidx.fragment","fragment","1.8.8","aar",None),
 ("androidx.fragment","fragment-ktx","1.8.8","aar",None),
 ("androidx.cardview","cardview","1.0.0","aar",None),
 ("androidx.viewpager","viewpager","1.0.0","aar",None),
 ("androidx.multidex","multidex","2.0.1","aar",None),
 ("androidx.browser","browser","1.8.0","aar",None),
 ("androidx.window","window","1.5.0","aar",None),
 ("androidx.credentials","credentials","1.3.0","aar",None),
 ("androidx.credentials","credentials-play-services-auth","1.3.0","aar",None),
 ("androidx.navigation","navigation-fragment","2.8.5","aar",None),
 ("androidx.navigation","navigation-runtime-ktx","2.8.5","aar",None),
 ("androidx.lifecycle","lifecycle-runtime-ktx-android",None,"aar",None),
 ("androidx.lifecycle","lifecycle-viewmodel-ktx",None,"aar",None),
 ("androidx.lifecycle","lifecycle-viewmodel-savedstate-android",None,"aar",None),
 ("androidx.lifecycle","lifecycle-viewmodel-compose-android",None,"aar",None),
 ("androidx.databinding","databinding-adapters","9.0.0","aar",None),
 ("com.google.android.material","material","1.12.0","aar",None),
 ("com.google.android.flexbox","flexbox","3.0.0","aar",None),
 ("androidx.compose.ui","ui",None,None,None),
 ("androidx.compose.ui","ui-tooling-preview",None,None,None),
 ("androidx.compose.foundation","foundation",None,None,None),
 ("androidx.compose.material","material",None,None,None),
 ("androidx.compose.material3","material3",None,None,None),
 ("androidx.compose.ui","ui-test-junit4",None,None,"test"),
 ("io.coil-kt","coil-compose","2.7.0","aar",None),
 # Icons.Filled.Error (material-icons stopped at 1.7.8; its POMs ask for compose 1.7.8 jars: the BOM's compose is used)
 ("androidx.compose.material","material-icons-extended-android","1.7.8","aar",None,ICON_EXCL),
 ("androidx.compose.material","material-icons-core-android","1.7.8","aar",None,ICON_EXCL),
 # Kotlin
 ("org.jetbrains.kotlin","kotlin-stdlib","${kotlin.version}",None,None),
 ("org.jetbrains.kotlin","kotlin-parcelize-runtime","${kotlin.version}",None,None),
 ("org.jetbrains.kotlinx","kotlinx-coroutines-android",None,None,None),
 ("org.jetbrains.kotlinx","kotlinx-coroutines-play-services",None,None,None),
 ("org.jetbrains.kotlinx","kotlinx-serialization-json","1.6.3",None,None),
 # plain libraries
 ("io.reactivex","rxjava","1.3.8",None,None),
 ("io.reactivex","rxandroid","1.2.1","aar",None),
 ("com.squareup.retrofit2","retrofit","2.9.0",None,None),
 ("com.squareup.retrofit2","adapter-rxjava","2.9.0",None,None),
 ("com.squareup.retrofit2","converter-gson","2.9.0",None,None),
 ("com.google.code.gson","gson","2.11.0",None,None),
 ("com.google.dagger","dagger","2.57.2",None,None),
 ("javax.inject","javax.inject","1",None,None),
 ("com.squareup.okhttp3","okhttp","4.12.0",None,None),
 ("com.squareup.okhttp3","logging-interceptor","4.12.0",None,None),
 ("com.squareup.picasso","picasso","2.71828","aar",None),
 ("com.badlogicgames.gdx","gdx","1.12.1",None,None),
 ("com.badlogicgames.gdx","gdx-backend-android","1.12.1","aar",None),
 ("com.badlogicgames.gdx","gdx-platform","1.12.1","jar:natives-desktop","test"),   # libGDX's native library for the host (x86 and Arm)
 ("com.esotericsoftware.spine","spine-libgdx","4.0.18.1",None,None),
 ("io.github.libktx","ktx-math","1.12.1-rc1",None,None),
 ("org.threeten","threetenbp","1.6.8",None,None),
 ("io.ktor","ktor-client-core-jvm","1.6.8",None,None),
 ("io.ktor","ktor-client-serialization-jvm","1.6.8",None,None),
 ("org.projectlombok","lombok","1.18.36",None,"provided"),
 ("org.jetbrains","annotations","24.1.0",None,None),
 # social sign-in, billing, ads, analytics (services: the real client libraries)
 ("com.facebook.android","facebook-login","16.3.0","aar",None),
 ("com.vk","androidsdk","3.1.0","aar",None),
 ("ru.ok","odnoklassniki-android-sdk","2.1.8","aar",None),
 ("com.android.billingclient","billing","7.1.1","aar",None),
 ("com.android.installreferrer","installreferrer","2.2","aar",None),
 ("com.applovin","applovin-sdk","11.5.3","aar",None),
 ("com.appsflyer","af-android-sdk","5.4.3","aar",None),
 ("com.adjust.sdk","adjust-android","5.0.1","aar",None),
 ("com.google.android.exoplayer","exoplayer-core","2.19.1","aar",None),
 ("com.google.android.exoplayer","exoplayer-hls","2.19.1","aar",None),
 ("com.google.android.gms","play-services-base","18.5.0","aar",None),
 ("com.google.android.gms","play-services-tasks","18.2.0","aar",None),
 ("com.google.android.gms","play-services-auth","21.1.1","aar",None),
 ("com.google.android.gms","play-services-safetynet","17.0.0","aar",None),
 ("com.google.android.gms","play-services-appset","16.0.2","aar",None),
 ("com.google.android.gms","play-services-ads-identifier","18.0.1","aar",None),
 ("com.google.android.libraries.identity.googleid","googleid","1.1.1","aar",None),
 ("com.google.android.play","age-signals","0.0.3","aar",None),
 ("com.google.android.play","review","2.0.2","aar",None),
 ("com.google.firebase","firebase-common","21.0.0","aar",None),
 ("com.google.firebase","firebase-analytics","22.1.0","aar",None),
 ("com.google.firebase","firebase-crashlytics","19.3.0","aar",None),
 ("com.google.firebase","firebase-messaging","24.0.1","aar",None),
 ("com.google.firebase","firebase-perf","22.0.5","aar",None),
 ("com.google.firebase","firebase-iid","20.2.3","aar",None),
 # host and tests
 ("org.robolectric","android-all","15-robolectric-14663667-2",None,"provided"),
 ("org.robolectric","robolectric","4.18.1",None,"test"),
 ("junit","junit","4.13.2",None,"test"),
 # the local stand-ins of the CDN and the game server (stubs/server) serve HTTP and WebSocket with it
 ("com.squareup.okhttp3","mockwebserver","4.12.0",None,"test"),
]
# AAR-only artifacts that some POM references as a jar: (g, a, v, scope)
AAR_FIXUPS = [l.split() for l in open(sys.argv[1]).read().split("\n") if l.strip() and not l.startswith("#")] if len(sys.argv)>1 else []
# old support-library artifacts that no registry serves here (Picasso's exifinterface): excluded everywhere
NOT_SERVED = [("com.huawei.hms","hms-ads-identifier"),("com.android.support","support-annotations"),("com.android.support","exifinterface")]
EXCL = sorted({(f[0],f[1]) for f in AAR_FIXUPS} | set(NOT_SERVED))
def dep(g,a,v,t,s,extra=(),ind="    "):
    x=f"{ind}<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId>"
    if v: x+=f"<version>{v}</version>"
    if t and ":" in t: t, c = t.split(":"); x+=f"<classifier>{c}</classifier>"
    if t: x+=f"<type>{t}</type>"
    if s: x+=f"<scope>{s}</scope>"
    if EXCL and not (g=="org.robolectric" and a=="android-all") and g!="junit":
        x+="\n"+ind+"  <exclusions>"
        for eg,ea in list(EXCL)+list(extra): x+=f"<exclusion><groupId>{eg}</groupId><artifactId>{ea}</artifactId></exclusion>"
        x+="</exclusions>\n"+ind
    return x+"</dependency>\n"
deps="".join(dep(*d) for d in DIRECT if (d[0],d[1]) not in EXCL)
deps+="    <!-- AAR-only artifacts that transitive POMs reference as jar: declared here as aar and excluded everywhere else -->\n"
deps+="".join(dep(f[0],f[1],f[2],"aar",(f[3] if len(f)>3 and f[3]!="-" else None)) for f in AAR_FIXUPS)
# one version per androidx family, for both the jar and the aar form (dependencyManagement is keyed by type)
FAMILIES = {
 ("androidx.lifecycle","${lifecycle.version}"): ["lifecycle-common","lifecycle-common-jvm","lifecycle-runtime","lifecycle-runtime-android","lifecycle-runtime-ktx","lifecycle-runtime-ktx-android","lifecycle-runtime-compose","lifecycle-runtime-compose-android","lifecycle-viewmodel","lifecycle-viewmodel-android","lifecycle-viewmodel-ktx","lifecycle-viewmodel-savedstate","lifecycle-viewmodel-savedstate-android","lifecycle-viewmodel-compose","lifecycle-viewmodel-compose-android","lifecycle-livedata","lifecycle-livedata-core","lifecycle-livedata-core-ktx","lifecycle-process","lifecycle-common-java8"],
 ("androidx.savedstate","${savedstate.version}"): ["savedstate","savedstate-android","savedstate-ktx","savedstate-compose","savedstate-compose-android"],
 ("androidx.core","${core.version}"): ["core","core-ktx"],
 ("androidx.activity","${activity.version}"): ["activity","activity-ktx","activity-compose"],
 # Maven takes the nearest version, Gradle the highest: pin what the graph would otherwise downgrade
 # (found with: mvn dependency:tree -Dverbose | grep "omitted for conflict")
 ("androidx.annotation","1.9.1"): ["annotation","annotation-jvm"],
 ("androidx.collection","1.5.0"): ["collection","collection-jvm","collection-ktx"],
 ("androidx.emoji2","1.4.0"): ["emoji2","emoji2-views-helper"],
 ("androidx.profileinstaller","1.4.0"): ["profileinstaller"],
}
# pinned where a transitive POM asks for an exact range the registry has no metadata for: (g, a, v)
PINS = [l.split() for l in open(os.path.join(os.path.dirname(sys.argv[0]),"pins.txt")).read().split("\n") if l.strip() and not l.startswith("#")]
for g,a,v in PINS: FAMILIES.setdefault((g,v),[]).append(a)
mgmt="".join(f'      <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{t}</type></dependency>\n' for (g,v),arts in FAMILIES.items() for a in arts for t in ("jar","aar"))
def excludes():
    # the exclude list is edited in pom.xml itself: carry it over from the current pom (argument 3)
    import re, os
    if len(sys.argv)<4 or not os.path.exists(sys.argv[3]): return ""
    m=re.search(r'<patternset id="build.excludes">\n.*?\n(.*?)\n\s*</patternset>', open(sys.argv[3]).read(), re.S)
    return m.group(1) if m else ""
tpl=open(sys.argv[2] if len(sys.argv)>2 else "tools/pom.template.xml").read()
print(tpl.replace("@@DEPS@@",deps.rstrip("\n")).replace("@@MGMT@@",mgmt.rstrip("\n")).replace("@@LIFECYCLE@@",LIFECYCLE).replace("@@COMPOSE@@",COMPOSE).replace("@@EXCLUDES@@",excludes()), end="")
