-- Builds src/main/assets/cdit_dm_pandoraglobal_read_only.sqlite, the read-only product database
-- (made-up products). See the README for the command.
PRAGMA user_version = 8;

-- Read by column position (ProductDatabaseHelper.readProductRow): 2 sequence_brand,
-- 3 sequence_product, 4 brand, 6 key_product (lens table, string and drawable name), 7 product,
-- 8 sap_materialgroup; read by name: type.
CREATE TABLE product (id INTEGER PRIMARY KEY, key_brand TEXT, sequence_brand INTEGER,
    sequence_product INTEGER, brand TEXT, type TEXT, key_product TEXT, product TEXT,
    sap_materialgroup TEXT, table_name TEXT, replacement TEXT);
INSERT INTO product VALUES
    (1, 'clearview', 1, 1, 'Clearview', 'Spherical', 'sph_daily', 'Clearview Daily Sphere', 'MG100', 'sph_daily', 'Daily'),
    (2, 'aquaform', 2, 1, 'Aquaform', 'Spherical', 'sph_monthly', 'Aquaform Monthly Sphere', 'MG101', 'sph_monthly', 'Monthly'),
    (3, 'clearview', 1, 2, 'Clearview', 'Toric', 'tor_daily', 'Clearview Daily Toric', 'MG200', 'tor_daily', 'Daily'),
    (4, 'aquaform', 2, 2, 'Aquaform', 'Toric', 'tor_monthly', 'Aquaform Monthly Toric', 'MG201', 'tor_monthly', 'Monthly'),
    (5, 'clearview', 1, 3, 'Clearview', 'Multifocal', 'mf_daily', 'Clearview Daily Multifocal', 'MG300', 'mf_daily', 'Daily'),
    (6, 'aquaform', 2, 3, 'Aquaform', 'Multifocal', 'mf_monthly', 'Aquaform Monthly Multifocal', 'MG301', 'mf_monthly', 'Monthly'),
    (7, 'aquaform', 2, 4, 'Aquaform', 'Spherical', 'sph_legacy', 'Aquaform Legacy Sphere', 'MG999', 'sph_legacy', 'Monthly');

-- Steps of 0.25 dioptre: powers -6.00 .. +4.00.
CREATE TEMP TABLE step (n INTEGER);
WITH RECURSIVE s(n) AS (SELECT -24 UNION ALL SELECT n + 1 FROM s WHERE n < 16)
INSERT INTO step SELECT n FROM s;
CREATE TEMP TABLE cyl (c REAL, i INTEGER);
INSERT INTO cyl VALUES (-0.75, 1), (-1.25, 2), (-1.75, 3);
CREATE TEMP TABLE ax (a INTEGER);
INSERT INTO ax VALUES (10), (90), (180);
CREATE TEMP TABLE addition (a TEXT, i INTEGER);
INSERT INTO addition VALUES ('LO', 1), ('MED', 2), ('HI', 3);

-- Spherical: every step but plano.
CREATE TABLE sph_daily (power REAL, ean_upc TEXT);
INSERT INTO sph_daily SELECT n * 0.25, printf('2001%09d', n + 50) FROM step WHERE n <> 0;
CREATE TABLE sph_monthly (power REAL, ean_upc TEXT);
INSERT INTO sph_monthly SELECT n * 0.25, printf('2002%09d', n + 50) FROM step WHERE n <> 0;
CREATE TABLE sph_legacy (power REAL, ean_upc TEXT);
INSERT INTO sph_legacy SELECT n * 0.25, printf('2007%09d', n + 50) FROM step WHERE n <> 0 AND n % 2 = 0;

-- Toric: powers -4.00 .. 0.00 in steps of 0.50, three cylinders, three axes.
CREATE TABLE tor_daily (power REAL, cylinder REAL, axis INTEGER, ean_upc TEXT);
INSERT INTO tor_daily SELECT n * 0.25, c, a, printf('2003%03d%d%05d', n + 50, i, a)
    FROM step, cyl, ax WHERE n BETWEEN -16 AND 0 AND n % 2 = 0;
CREATE TABLE tor_monthly (power REAL, cylinder REAL, axis INTEGER, ean_upc TEXT);
INSERT INTO tor_monthly SELECT n * 0.25, c, a, printf('2004%03d%d%05d', n + 50, i, a)
    FROM step, cyl, ax WHERE n BETWEEN -16 AND 0 AND n % 2 = 0;

-- Multifocal: powers -4.00 .. +4.00 in steps of 0.50 but plano, additions LO/MED/HI.
CREATE TABLE mf_daily (power REAL, addition TEXT, ean_upc TEXT);
INSERT INTO mf_daily SELECT n * 0.25, a, printf('2005%03d%d00000', n + 50, i)
    FROM step, addition WHERE n BETWEEN -16 AND 16 AND n <> 0 AND n % 2 = 0;
CREATE TABLE mf_monthly (power REAL, addition TEXT, ean_upc TEXT);
INSERT INTO mf_monthly SELECT n * 0.25, a, printf('2006%03d%d00000', n + 50, i)
    FROM step, addition WHERE n BETWEEN -16 AND 16 AND n <> 0 AND n % 2 = 0;
