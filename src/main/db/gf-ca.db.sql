-- Asset gf-ca.db of GfDatabaseCa (Room version 2).
-- category_ca / msgs_ca: the tables AppDaoCa reads (entities CategoryModelCa, MessageModelCa).
CREATE TABLE `category_ca` (`cat_id` INTEGER NOT NULL, `catname` TEXT NOT NULL, `catname_en` TEXT NOT NULL, PRIMARY KEY(`cat_id`));
CREATE TABLE `msgs_ca` (`msg_id` INTEGER NOT NULL, `msg` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, PRIMARY KEY(`msg_id`));
-- MIGRATION_1_2_Ca reads and copyDatabase updates `messages(msg_id, favorite)`: a view over msgs_ca
-- whose updates go to msgs_ca. Room does not validate views it does not declare.
CREATE VIEW `messages` AS SELECT `msg_id`, `msg`, `favorite`, `category_id` AS `cat_id` FROM `msgs_ca`;
CREATE TRIGGER `messages_update` INSTEAD OF UPDATE ON `messages` BEGIN
  UPDATE `msgs_ca` SET `favorite` = NEW.`favorite` WHERE `msg_id` = OLD.`msg_id`;
END;
INSERT INTO category_ca VALUES(1, 'Missatges d''amor', 'Love Messages');
INSERT INTO category_ca VALUES(2, 'Bon dia', 'Good Morning Messages');
INSERT INTO category_ca VALUES(3, 'Et trobo a faltar', 'Miss You Messages');
INSERT INTO msgs_ca VALUES(1, 'T''estimo més del que les paraules poden dir.', 0, 1);
INSERT INTO msgs_ca VALUES(2, 'Ets tot el meu món.', 0, 1);
INSERT INTO msgs_ca VALUES(3, 'Cada moment amb tu és un regal.', 0, 1);
INSERT INTO msgs_ca VALUES(4, 'El meu cor és teu per sempre.', 0, 1);
INSERT INTO msgs_ca VALUES(5, 'Bon dia, amor meu! Que tinguis un dia preciós.', 0, 2);
INSERT INTO msgs_ca VALUES(6, 'Desperta''t, sol meu. Estic pensant en tu.', 0, 2);
INSERT INTO msgs_ca VALUES(7, 'Et trobo molt a faltar.', 0, 3);
INSERT INTO msgs_ca VALUES(8, 'Cada dia sense tu se''m fa llarg.', 0, 3);
PRAGMA user_version = 2;
