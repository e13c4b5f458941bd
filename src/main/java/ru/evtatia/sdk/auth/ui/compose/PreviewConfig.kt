/*
 * Builds fixed sample data for Compose previews of the auth screens: two RemoteConfig text sets,
 * two Config values that wrap them, sample account lists, a user profile, application scopes and a
 * custom palette. Every value is a top-level internal val, created once on first access to the
 * file and shared by every preview that reads it. Each Config pairs one text set with a process
 * type and a product type, so a preview switches between the enrollment and registration setups by
 * choosing which Config it passes.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.account.model.AvatarInfo
import ru.evtatia.sdk.auth.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.account.model.EmailInfo
import ru.evtatia.sdk.auth.account.model.Language
import ru.evtatia.sdk.auth.account.model.LanguageInfo
import ru.evtatia.sdk.auth.account.model.PasswordInfo
import ru.evtatia.sdk.auth.account.model.PhoneInfo
import ru.evtatia.sdk.auth.account.model.Service
import ru.evtatia.sdk.auth.account.model.ServiceType
import ru.evtatia.sdk.auth.account.model.UserAccount
import ru.evtatia.sdk.auth.model.Account
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

internal val remoteConfigWebbankir = RemoteConfig(
    emailPolicy = "Нажимая кнопку, я подтверждаю осведомлённость и согласие <a href=\"https://^1/legal\"> со всеми юридическими условиями ЮMoney </a> и <a href=\"https://^1/page\\?id=522990\"> правилами использования сервиса «Электронный кошелёк WEBBANKIR» </a>",
    phonePolicy = "Нажимая кнопку, я подтверждаю осведомлённость и согласие <a href=\"https://^1/legal\"> со всеми юридическими условиями ЮMoney </a> и <a href=\"https://^1/page\\?id=522990\"> правилами использования сервиса «Электронный кошелёк WEBBANKIR» </a>",
    phoneSmsCodeSuccess = "Введите код \nиз письма",
    phoneSmsCodeExplain = "Это необходимо, чтобы открыть кошелёк ЮMoney и выпустить карту WEBBANKIR — у них единый баланс",
    phoneSmsCodeError = "Код из письма",
    emailConfirmationExplain =
    "Даю <a href=\"https://%s/page?id=524358\"> согласие на получение</a> рекламных писем и специальных предложений",
    emailConfirmationError = "Другая почта",
    walletExplain = "Для карты нужен кошелёк ЮMoney",
    walletOAuthExplain =
    "Чтобы получить карту WEBBANKIR, войдите в свой кошелёк или создайте новый. У кошелька и карты будет единый баланс.",
    walletOAuthPolicy =
    "Для привязанного кошелька будут действовать <a href=\"https://%s/page?id=522990\"> правила использования сервиса «Электронный кошелёк WEBBANKIR» </a>",
    walletSmsCodeTitle = "Введите пароль от\u00A0ЮMoney",
    walletBottomSheetHeader = "Карта WEBBANKIR и\u00A0кошелёк ЮMoney",
    termsOfUse = "Немного юридической информации: <br><br> Для выпуска карты необходимо открыть кошелёк ЮMoney или использовать существующий — он будет привязан к сервису «<a href=\"https://$baseHost/page?id=522990\">Электронный кошелёк WEBBANKIR</a>». Для этого вы даёте согласие на передачу данных между WEBBANKIR и ЮMoney — <a href=\"https://$baseHost/page?id=523600\"> подробнее про данные </a> <br><br> Продолжая, вы соглашаетесь с условиями обработки персональных данных из <a href=\"https://$baseHost/page?id=527708\"> Политики конфиденциальности </a>",
    termsOfUseButton = "Дальше"
)

/**
 * Only the two policy fields are passed, so every other RemoteConfig field takes its declared
 * default value.
 */
internal val remoteConfigDefault = RemoteConfig(
    emailPolicy = "",
    phonePolicy = ""
)

/**
 * Enrollment Config paired with remoteConfigWebbankir and the WEBBANKIR product type. oauthId and
 * the support contacts are empty strings, host is the literal word "host", and scopes is empty, so
 * nothing in a preview can build a real link from them.
 */
internal val previewConfigWebbankir = Config(
    origin = Config.Origin.WALLET,
    oauthId = "",
    processType = Config.ProcessType.ENROLLMENT,
    productType = Config.ProductType.WEBBANKIR,
    host = "host",
    supportEmail = "",
    supportHelpUrl = "",
    supportPhone = "",
    remoteConfig = remoteConfigWebbankir,
    scopes = emptyList(),
)

/**
 * Same shape as previewConfigWebbankir, but with the registration process, the DEFAULT product
 * type and the minimal text set. Swapping between the two Config values changes only those three
 * fields.
 */
internal val previewConfigDefault = Config(
    origin = Config.Origin.WALLET,
    oauthId = "",
    processType = Config.ProcessType.REGISTRATION,
    productType = Config.ProductType.DEFAULT,
    host = "host",
    supportEmail = "",
    supportHelpUrl = "",
    supportPhone = "",
    remoteConfig = remoteConfigDefault,
    scopes = emptyList(),
)

/**
 * Short list of two accounts, each with a picture and two WALLET services that are equal field by
 * field. isSigned is left null on both.
 */
internal val accounts =
    listOf(
        Account(
            id = "uid1",
            name = "test1@gmail.com",
            picture = "https://random.imagecdn.app/200/200",
            isSigned = null,
            services = listOf(
                Service(
                    type = ServiceType.WALLET,
                    title = "",
                    url = "https://random.imagecdn.app/100/100",
                ),
                Service(
                    type = ServiceType.WALLET,
                    title = "",
                    url = "https://random.imagecdn.app/100/100",
                )
            )
        ),
        Account(
            id = "uid2",
            name = "test2@gmail.com",
            picture = "https://random.imagecdn.app/200/200",
            isSigned = null,
            services = listOf(
                Service(
                    type = ServiceType.WALLET,
                    title = "",
                    url = "https://random.imagecdn.app/100/100",
                ),
                Service(
                    type = ServiceType.WALLET,
                    title = "",
                    url = "https://random.imagecdn.app/100/100",
                ),
            )
        )
    )

/**
 * Long list of ten accounts with no services. Only the first has a picture, so the other nine
 * cover the case where picture is null.
 */
internal val accountsMax = listOf(
    Account(
        id = "uid1",
        name = "test1@gmail.com",
        picture = "https://random.imagecdn.app/200/200",
        isSigned = null,
        services = emptyList()
    ),
    Account(id = "uid2", name = "test2@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid3", name = "test3@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid4", name = "test4@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid5", name = "test5@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid6", name = "test6@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid7", name = "test7@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid8", name = "test8@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid9", name = "test9@gmail.com", picture = null, isSigned = null, services = emptyList()),
    Account(id = "uid10", name = "test10@gmail.com", picture = null, isSigned = null, services = emptyList())
)

/**
 * Profile in which every section that has a canEdit flag sets it to true. It has one WALLET
 * service, the RU language and an empty payments list.
 */
internal val userAccount = UserAccount(
    uid = "uid",
    email = EmailInfo(
        title = "email title",
        canEdit = true
    ),
    phone = PhoneInfo(
        title = "phone title",
        canEdit = true
    ),
    displayName = DisplayNameInfo(
        title = "displayName title",
        canEdit = true
    ),
    password = PasswordInfo(
        canEdit = true,
    ),
    avatar = AvatarInfo(
        url = "https://random.imagecdn.app/200/200",
    ),
    language = LanguageInfo(
        title = Language.RU,
        canEdit = true,
    ),
    services = listOf(
        Service(
            type = ServiceType.WALLET,
            title = "service title",
            url = "http://wallet.example/logo"
        )
    ),
    payments = emptyList()
)

/**
 * Two scopes with two permission titles each, which gives four titles in total.
 */
internal val applicationInfo = ApplicationInfo(
    applicationTitle = "title1",
    scopes = listOf(
        Scope(
            id = "id1",
            permissionTitles = listOf("title11", "title12"),
        ),
        Scope(
            id = "id2",
            permissionTitles = listOf("title21", "title22"),
        )
    )
)

/**
 * The light palette copies the library's default light colours and replaces only the theme group,
 * so every other group keeps its default values. The dark palette is the unchanged default.
 * theme.tint is the colour ProgressIndicator reads for its spinner.
 */
internal val webbankirPalette = Palette(
    lightColors = YooColors.defaultColorsLight.copy(
        theme = ThemeColors(
            tint = Color(0xFFFED31A),
            iconViewInactive = Color(0xFFF7F7F7),
            primary = Color(0xFFFFFFFF),
            secondary = Color(0xFFFED31A),
            iconText = ButtonColors(
                primary = Color(0xFFFED31A),
                line = Color(0xFF1D2431),
                border = Color(0xFF1D2431),
                icon = Color(0xFF4D92E3),
            ),
            iconTextPoor = IconColors(
                primary = Color(0xFFFED31A),
                line = Color(0xFF4D92E3),
                border = Color(0xFF1D2431),
                bgRounded = Color(0xFF1D2431),
            )
        )
    ),
    darkColors = YooColors.defaultColorsDark
)
